/*
 * Bridges Unity calls to the TnkSession offer-wall SDK through one lazily created shared instance.
 * SDK work is posted to the UI thread of Unity's current activity. Results come back
 * asynchronously through ServiceCallback and are forwarded with UnitySendMessage to the Unity
 * object "TNKAndroidManager". showOfferWall applies a fixed TnkStyle look before opening the list,
 * getBalance reports the point total, and consume spends points and reports success or failure.
 * Most calls overwrite the shared debug flag, which callbacks read only when they run, so a later
 * call can change logging for an earlier call's pending callback.
 */
package com.lantatra.TNK;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.lantatra.GunStrike.R;
import com.tnkfactory.ad.ServiceCallback;
import com.tnkfactory.ad.TnkSession;
import com.tnkfactory.ad.TnkStyle;
import com.unity3d.player.UnityPlayer;

public class TNKViewer {
	/**
	 * Read by the posted runnables and SDK callbacks at the moment they run, not at the moment
	 * they were posted.
	 */
	private boolean mshowDebug;
	/**
	 * Created on the first instance() call and kept in a static field for the rest of the process.
	 */
	private static TNKViewer _instance = null;

	public static TNKViewer instance() {
		if (_instance == null) {
			_instance = new TNKViewer();
		}
		return _instance;
	}

	private Activity getActivity() {
		return UnityPlayer.currentActivity;
	}

	// 初始化
	public void init(final String APP_ID, String APP_KEY, final boolean showDebug) {
		// Only switches SDK logging and, when debugging, logs which channel APP_ID matches.
		this.mshowDebug = showDebug;
		TnkSession.enableLogging(mshowDebug);
		if (mshowDebug) {
			// Any id other than these two literal values logs Channel=UNKNOWN.
			if(APP_ID.equals("YOUR_TNK_GOOGLE_PLAY_APP_ID")){
				Log.i("TNKViewer", "Channel=Google Play");
			} else if(APP_ID.equals("YOUR_TNK_TSTORE_APP_ID")){
				Log.i("TNKViewer", "Channel=TStore");
			} else {
				Log.i("TNKViewer", "Channel=UNKNOWN");
			}
		}
	}

	// 显示积分广告墙
	public void showOfferWall(final boolean showDebug) {
		this.mshowDebug = showDebug;
		getActivity().runOnUiThread(new Runnable() {
			public void run() {
				// The same string resource both decides in setTnkStyle whether the custom header
				// is applied and is shown as the list title.
				String title = getActivity().getString(R.string.tnk_offerwall_title);
				setTnkStyle(title);	
				TnkSession.showAdList(getActivity(), title);
			}
		});
	}
	/**
	 * Writes static TnkStyle fields, so the look applies to every ad list opened afterwards.
	 * Colors are packed ARGB ints whose top byte 0xff makes them opaque.
	 */
	private void setTnkStyle(String title) {
		// 积分墙背景图片
		TnkStyle.AdWall.background = R.drawable.tnk_bg;

		// 积分墙标题栏
		if(title.equals("")){
			TnkStyle.AdWall.Header.background = R.drawable.tnk_free_cookie_01_480; // 积分墙标题栏背景图片
			TnkStyle.AdWall.Header.height = 54; // 积分墙标题栏高度
		}
		// 积分墙列表项
		TnkStyle.AdWall.Item.background = R.drawable.tnk_list_item_bg; // 列表项背景图片
		TnkStyle.AdWall.Item.backgroundColor = 0xfffafad2; // 列表项背景颜色
		TnkStyle.AdWall.Item.Title.textColor = 0xff000000; // 广告标题 - 字体颜色
		TnkStyle.AdWall.Item.Title.textSize = 18; // 广告标题 - 字体大小
		TnkStyle.AdWall.Item.Subtitle.textColor = 0xff4b4b4b; // 广告子标题 - 字体颜色
		TnkStyle.AdWall.Item.Subtitle.textSize = 12; // 广告子标题 - 字体大小
		TnkStyle.AdWall.Item.Tag.Free.backgroundColor = 0xff006400; // 广告标记背景 - 颜色
		TnkStyle.AdWall.Item.Tag.Confirm.backgroundColor = 0xff006400; // 广告标记背景 - 颜色

		// 积分墙对话框
		TnkStyle.AdWall.Dialog.backgroundColor = 0xfffafad2; // 对话主体 - 背景颜色。
		TnkStyle.AdWall.Dialog.Body.backgroundColor = 0xfffffaf0; // 对话正文 - 背景颜色。
		TnkStyle.AdWall.Dialog.Highlight.textColor = 0xffff1493; // 高亮文字 - 字体颜色
		TnkStyle.AdWall.Dialog.Highlight.textSize = 20; // 高亮文字 - 字体大小
		// 积分墙对话框标题
		TnkStyle.AdWall.Dialog.Header.backgroundColor = 0xfffafad2; // 标题 - 背景颜色。
		TnkStyle.AdWall.Dialog.Header.Title.textColor = 0xff000000; // 标题 - 字体颜色。
		TnkStyle.AdWall.Dialog.Header.Title.textSize = 20; // 标题 - 字体大小。
		TnkStyle.AdWall.Dialog.Header.Subtitle.textColor = 0xff4b4b4b; // 子标题 - 字体颜色。
		TnkStyle.AdWall.Dialog.Header.Subtitle.textSize = 12; // 子标题 - 字体大小。
	}


	// 用户wall币 balance
	public void getBalance(final boolean showDebug) {
		this.mshowDebug = showDebug;
		getActivity().runOnUiThread(new Runnable() {
			public void run() {
				if(mshowDebug) Log.i("TNKViewer", "getBalance Begin");
				// The point total arrives later in onReturn and is sent to Unity as a decimal
				// string, e.g. 150 becomes "150".
				TnkSession.queryPoint(getActivity(),true, new ServiceCallback() {
					@Override
					public void onReturn(Context ctx, Object point_obj) {
						// The result must be an Integer; the cast and unboxing throw on null or on
						// any other type.
						int point = (Integer) point_obj;
						if(mshowDebug) Log.i("TNKViewer", "getBalance point=" + point);
						UnityPlayer.UnitySendMessage("TNKAndroidManager", "getUpdatePoints", String.valueOf(point));
					}});
			}
		});
	}



	// 用户wall币消费
	public void consume(final int point, final boolean showDebug) {
		this.mshowDebug = showDebug;
		// This log runs on the calling thread, before the purchase is posted to the UI thread.
		if(mshowDebug) Log.i("TNKViewer", "consume consume_money="+point);

		getActivity().runOnUiThread(new Runnable() {
			public void run() {
				// Only amounts above 0 reach purchaseItem. For 0 or less, Unity gets no response
				// at all.
				if(point > 0){
					// getLine1Number can return null when the device has no known number; that
					// value is passed on unchanged.
					TelephonyManager tMgr =(TelephonyManager)getActivity().getSystemService(Activity.TELEPHONY_SERVICE);
					String mPhoneNumber = tMgr.getLine1Number();
					Log.d("TNKViewer", "mPhoneNumber = " + mPhoneNumber); 
					// Buys item "item.00001" for point points; the outcome arrives asynchronously
					// in onReturn.
					TnkSession.purchaseItem(getActivity(),point, "item.00001", mPhoneNumber ,true, new ServiceCallback() {
						@Override 
						public void onReturn(Context ctx, Object result) {
							// A negative ret[1] marks failure. For ret = {80, -1} Unity gets
							// getSpendPointsResponseFailed; for {80, 123} it gets
							// getSpendPointsResponse carrying the requested amount, not the
							// remaining balance in ret[0].
							long ret[] = (long[])result;
							if(mshowDebug) Log.i("TNKViewer", "consume result "+ret[0]+", "+ret[1]);
							if(ret[1] < 0){
								UnityPlayer.UnitySendMessage("TNKAndroidManager", "getSpendPointsResponseFailed", "TNK purchaseItem error");
							} else {
								if(mshowDebug) Log.i("TNKViewer", "current point = " + ret[0] //구매 후잔액 
										+", transaction id = "+ ret[1]);  //구매성공 transaction id 
								UnityPlayer.UnitySendMessage("TNKAndroidManager", "getSpendPointsResponse", String.valueOf(point));
							}
						}
					});
				}
			}
		});
	}

	static void destroy() {
	}

	/**
	 * Reports an app start to the SDK; unlike most calls it neither reads nor changes mshowDebug
	 * and logs on every call.
	 */
	public void initAdvertiser() {
		getActivity().runOnUiThread(new Runnable() {
			public void run() {
				Log.d("TNKViewer", "applicationStarted");
				TnkSession.applicationStarted(getActivity());
			}
		});
	}
	
	/**
	 * Reports a completed action for the current activity to the SDK, posted to the UI thread like
	 * the other SDK calls.
	 */
	public void actionCompleted() {
		getActivity().runOnUiThread(new Runnable() {
			public void run() {
				Log.d("TNKViewer", "actionCompleted");
				TnkSession.actionCompleted(getActivity());
			}
		});
	}	
	
}
