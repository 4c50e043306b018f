/*
 * Manages a banner AdView and an exchange view inside a given activity, using a client id and slot
 * id fixed at construction. setupAds finds or creates a full-screen horizontal LinearLayout and an
 * AdView by fixed view ids, then either attaches and fades in the ad or empties the layout.
 * destroyAds and destroyOldAds clear the layout's children, and showExchange opens the exchange
 * view. View work is posted to the activity's UI thread, and the debug flag is a field that those
 * runnables read when they run.
 */
package com.lantatra.Umeng;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import com.exchange.Public.ExchangeConstants;
import com.exchange.View.ExchangeViewManager;
import com.umengAd.android.AdView;
import com.umengAd.controller.UmengAdListener;

public class UmengViewer implements UmengAdListener{

	private Activity mActivity;
	private String MY_CLIENT_ID;
	private String MY_SLOT_ID;
	private LinearLayout layout;
	private AdView adView;
	/**
	 * Fixed ids let later calls find the layout and ad view again through findViewById; they must
	 * not clash with other view ids in the activity.
	 */
	private int layoutID = 123;  
	private int adViewID = 124;
	private boolean madViewEnabled;
	private boolean mshowDebug;

	public UmengViewer(Activity currentActivity,String CLIENT_ID, String SLOT_ID, boolean showDebug){
		mActivity = currentActivity;
		MY_CLIENT_ID = CLIENT_ID;
		MY_SLOT_ID = SLOT_ID;
		// Only logs which literal id CLIENT_ID matches; the two ids are kept for setupAds to pass
		// to adInit.
		if(showDebug) { 
			if(MY_CLIENT_ID.equals("YOUR_ADCN_CLIENT_ID")) {
				Log.i("UyunViewer", "Channel=ADCN");
			} else if(MY_CLIENT_ID.equals("YOUR_UMENG_CLIENT_ID")) {
				Log.i("UyunViewer", "Channel=UMENG");
			} else {
				Log.i("UyunViewer", "Channel=UNKNOWN");
			}
		}
	}

	/**
	 * Called through UmengAdListener once setupAds registers this object; it logs whatever the
	 * debug flag is.
	 */
	public void onRequestFail(AdView view) {
		Log.i("UyunViewer", "onRequestFail");
	}

	public void onRequestSuccess(AdView view) {
		Log.i("UyunViewer", "onRequestSuccess");
	}

	public void showExchange(final boolean showDebug) {
		mshowDebug = showDebug;
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				if(mshowDebug) Log.i("UyunViewer", "showExchange Begin");
				if(mshowDebug) Log.i("UyunViewer","showExchange mActivity=" + String.valueOf(mActivity));

				// ExchangeConstants fields are static, so these settings affect every exchange
				// view created afterwards.
				ExchangeConstants.DEBUG_MODE=mshowDebug;
				ExchangeConstants.ONLY_CHINESE = false;

				ExchangeViewManager EVM = new ExchangeViewManager();
				EVM.addView(mActivity, null, 7, new String[0]);
			}
		});
	}

	public void setupAds(final int adViewEnabled, final int alignment, final String keywords, final boolean showDebug) {

		// Any nonzero value shows the ad, so 1 and -1 both show it, while 0 hides it.
		madViewEnabled = (adViewEnabled!=0);
		mshowDebug = showDebug;

		mActivity.runOnUiThread(new Runnable() {
			public void run() {

				if(mshowDebug) Log.i("UyunViewer", "setupAds Begin");
				if(mshowDebug) Log.i("UyunViewer","setupAds mActivity=" + String.valueOf(mActivity));
				if(mshowDebug) Log.i("UyunViewer","setupAds getBaseContext=" + mActivity.getBaseContext());
				if(mshowDebug) Log.i("UyunViewer","setupAds getApplicationContext=" + mActivity.getApplicationContext());

				// Create layout
				layout = (LinearLayout)mActivity.findViewById(layoutID);
				if(mshowDebug) Log.i("UyunViewer","setupAds check layout = " + layout);

				if (layout==null) {
					layout = new LinearLayout(mActivity);
					layout.setId(layoutID);
					if(mshowDebug) Log.i("UyunViewer","setupAds addContentView = " + layout);
					mActivity.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT)); 
				}
				layout.setOrientation(LinearLayout.HORIZONTAL);
				// alignment goes straight to setGravity, so it must be a Gravity flag combination.
				layout.setGravity(alignment);

				// The ad view is found only while it is attached; after removeAllViews it has left
				// the hierarchy, so a new AdView is created and initialised again.
				adView = (AdView)mActivity.findViewById(adViewID);
				if(mshowDebug) Log.i("UyunViewer","setupAds check adView = " + adView);

				if (adView == null) {
					// create adView
					if(mshowDebug) Log.i("UyunViewer","setupAds try new AdView");
					adView = new AdView(mActivity);
					adView.adInit(MY_CLIENT_ID, MY_SLOT_ID);
					adView.setUmengAdListener(UmengViewer.this);
					adView.setId(adViewID);
					if(mshowDebug) Log.i("UyunViewer","setupAds get AdView = " + adView);
				}

				if(mshowDebug) Log.i("UyunViewer","setupAds madViewEnabled = " + madViewEnabled);
				if(mshowDebug) Log.d("UyunViewer", "layout.indexOfChild(adView)" + layout.indexOfChild(adView));
				if (madViewEnabled) {
					//try to show adview
					if(mshowDebug) Log.i("UyunViewer","setupAds show adView");
					// indexOfChild returns -1 only when adView is not yet a child, which keeps
					// repeated enabled calls from adding it twice.
					if (layout.indexOfChild(adView)== -1 )layout.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
					if(mshowDebug) Log.i("UyunViewer","setupAds add adView");
					// fade the ad in
					AlphaAnimation aa = new AlphaAnimation(0f,1f);
					aa.setDuration(1000);
					aa.setFillAfter(true);
					aa.setInterpolator(new AccelerateInterpolator());
					adView.startAnimation(aa);

					if(mshowDebug) Log.i("UyunViewer","setupAds set adView Animation");
				} else {
					//try to remove adView
					if(mshowDebug) Log.i("UyunViewer","setupAds try to remove adView at " + layout.indexOfChild(adView));

					if (layout!=null) {
						// Removes every child, not just the ad view; the layout itself stays
						// attached to the activity.
						layout.removeAllViews();
						if(mshowDebug) Log.i("UyunViewer","setupAds remove success");
					}

				}
			}
		});
	}


	// Destroy Ad
	void destroyAds(final boolean showDebug) {
		// These logs use the previous debug flag, because mshowDebug is updated only afterwards.
		if(mshowDebug) Log.i("UyunViewer", "destoryAds layout="+layout);
		if(mshowDebug) Log.i("UyunViewer", "destoryAds adView="+adView);
		mshowDebug = showDebug;
		mActivity.runOnUiThread(new Runnable() {
			public void run() {

				// Once the fields are cleared, a later setupAds finds the still-attached layout by
				// id and builds a fresh AdView.
				if (layout!=null) {
					layout.removeAllViews();
					adView = null;
					layout = null;
				}
			}
		});		
	}


	// Remove ads left in an existing layout
	void destroyOldAds(final boolean showDebug) {
		mshowDebug = showDebug;
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				// Find layout
				layout = (LinearLayout)mActivity.findViewById(layoutID);
				if(mshowDebug) Log.i("UyunViewer","destroyOldAds check layout=" + layout);
				if (layout!=null) {
					layout.removeAllViews();
					layout = null;
				}

			}
		});
	}



	/**
	 * Walks the view tree depth-first and logs each fully qualified class name, adding one space
	 * of indent per level: a FrameLayout holding a TextView logs "android.widget.FrameLayout" and
	 * then " android.widget.TextView" after the prefix. The walk visits every child even when
	 * showDebug is false.
	 */
	static void logContentView(View rootView, String prefix, boolean showDebug) {
		if(showDebug) Log.i("UyunViewer", prefix + rootView.getClass().getName() );
		if (rootView instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup)rootView;
			for (int i=0,n=vg.getChildCount();i<n;++i) {
				logContentView(vg.getChildAt(i), prefix + ' ', showDebug);
			}
		}
	}




}
