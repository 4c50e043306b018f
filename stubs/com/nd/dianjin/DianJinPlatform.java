// Stand-in for the DianJin offer wall SDK: a point ledger that starts at 0 and a wall that is a
// plain dialog. Only a test's own call to award adds points. Not DianJin's code.
package com.nd.dianjin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.nd.dianjin.listener.AppActivatedListener;
import com.nd.dianjin.listener.OfferWallStateListener;
import com.nd.dianjin.webservice.WebServiceListener;

public final class DianJinPlatform {
	public static final int DIANJIN_SUCCESS = 0;
	public static final int DIANJIN_ERROR = 1;
	public static final int DIANJIN_ERROR_REQUES_CONSUNE = 2;
	public static final int DIANJIN_ERROR_BALANCE_NO_ENOUGH = 3;
	public static final int DIANJIN_ERROR_ACCOUNT_NO_EXIST = 4;
	public static final int DIANJIN_ERROR_ORDER_SERIAL_REPEAT = 5;
	public static final int DIANJIN_ERROR_BEYOND_LARGEST_AMOUNT = 6;
	public static final int DIANJIN_RETURN_CONSUME_ID_NO_EXIST = 7;
	public static final int APP_ACTIVATED_SUCESS = 10;
	public static final int APP_ACTIVATED_ERROR = 11;
	public static final int DIANJIN_OFFERWALL_START = 20;
	public static final int DIANJIN_OFFERWALL_DESTROY = 21;

	public enum OfferWallStyle {
		ORANGE, BROWN
	}

	public enum Oriention {
		SENSOR
	}

	private static boolean initialized;
	/**
	 * The balance lives only in this process and starts at 0, whereas the DianJin service keeps
	 * each user's points on its server.
	 */
	private static float balance;
	private static int consumeId;
	private static AppActivatedListener appActivatedListener;
	private static OfferWallStateListener offerWallStateListener;

	private DianJinPlatform() {
	}

	/**
	 * This stub only sets a flag and ignores the app id and key, which the DianJin SDK sends to
	 * its service to identify the app.
	 */
	public static void initialize(Activity activity, int appId, String appKey) {
		initialized = true;
	}

	/** Only tests call this: the user earned points on the wall. */
	public static void award(float money) {
		balance += money;
		if (appActivatedListener != null) {
			appActivatedListener.onAppActivatedResponse(APP_ACTIVATED_SUCESS, money);
		}
	}

	public static void setAppActivatedListener(AppActivatedListener listener) {
		appActivatedListener = listener;
	}

	public static void hideDianJinFloatView(Activity activity) {
	}

	public static void setOfferWallStateListener(OfferWallStateListener listener) {
		offerWallStateListener = listener;
	}

	public static void showOfferWall(Context context, Oriention oriention, OfferWallStyle style) {
		AlertDialog wall = new AlertDialog.Builder(context).setTitle("DianJin offers")
				.setMessage("Balance: " + balance).setPositiveButton(android.R.string.ok, null).create();
		wall.setOnDismissListener(dialog -> wallState(DIANJIN_OFFERWALL_DESTROY));
		wall.show();
		wallState(DIANJIN_OFFERWALL_START);
	}

	public static void getBalance(Context context, WebServiceListener<Float> listener) {
		listener.onResponse(initialized ? DIANJIN_SUCCESS : DIANJIN_ERROR, initialized ? balance : null);
	}

	public static void consume(Context context, int amount, WebServiceListener<Integer> listener) {
		if (!initialized) {
			listener.onResponse(DIANJIN_ERROR_ACCOUNT_NO_EXIST, null);
		} else if (amount > balance) {
			listener.onResponse(DIANJIN_ERROR_BALANCE_NO_ENOUGH, null);
		} else {
			balance -= amount;
			listener.onResponse(DIANJIN_SUCCESS, ++consumeId);
		}
	}

	public static void destroy() {
		initialized = false;
		appActivatedListener = null;
		offerWallStateListener = null;
	}

	private static void wallState(int code) {
		if (offerWallStateListener != null) {
			offerWallStateListener.onOfferWallState(code);
		}
	}
}
