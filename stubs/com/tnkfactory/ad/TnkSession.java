// Stand-in for the TNK offer wall SDK: a point ledger that starts at 0 and a wall that is a plain
// dialog in the set style. Only a test's own call to awardPoints adds points. Not TNK's code.
package com.tnkfactory.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

public final class TnkSession {
	private static final String TAG = "TnkSession";
	private static boolean logging;
	private static int points;
	private static long transactions;

	private TnkSession() {
	}

	/** Only tests call this: the user earned points on the wall. */
	public static void awardPoints(int amount) {
		points += amount;
	}

	public static void enableLogging(boolean enable) {
		logging = enable;
	}

	public static void showAdList(Activity activity, String title) {
		AlertDialog wall = new AlertDialog.Builder(activity).setTitle(title)
				.setPositiveButton(android.R.string.ok, null).show();
		if (TnkStyle.AdWall.background != 0) {
			wall.getWindow().setBackgroundDrawableResource(TnkStyle.AdWall.background);
		}
	}

	public static void queryPoint(Activity activity, boolean showProgress, ServiceCallback callback) {
		callback.onReturn(activity, Integer.valueOf(points));
	}

	/** Answers long[]{balance after, transaction id}; the id is negative when points are short. */
	public static void purchaseItem(Activity activity, int cost, String itemId, String phone,
			boolean showProgress, ServiceCallback callback) {
		if (logging) {
			Log.d(TAG, "purchaseItem " + itemId + " cost=" + cost + " points=" + points);
		}
		if (cost > points) {
			callback.onReturn(activity, new long[] { points, -1 });
			return;
		}
		points -= cost;
		callback.onReturn(activity, new long[] { points, ++transactions });
	}

	public static void applicationStarted(Activity activity) {
		Log.i(TAG, "applicationStarted " + activity.getPackageName());
	}

	public static void actionCompleted(Activity activity) {
		Log.i(TAG, "actionCompleted " + activity.getPackageName());
	}
}
