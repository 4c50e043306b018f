/*
 * Puts an AdMob banner into a horizontal LinearLayout that is laid over an Activity's content,
 * then shows or removes it. The constructor stores the activity and banner id. setupAds finds or
 * creates the layout and the AdView by fixed ids. It then either attaches, fades in and loads the
 * banner, or clears the layout. destroyAds and destroyOldAds also clear the layout. The layout and
 * adView fields are shared by these methods, and every view change is posted through
 * runOnUiThread.
 */
package com.lantatra.Admob;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.HashSet;
import java.util.Set;

public class AdMobViewer {
	private String MY_BANNER_UNIT_ID;
	private boolean madViewEnabled;
	private boolean mshowDebug;
	private LinearLayout layout;
	private AdView adView;
	/**
	 * These fixed ids let later calls find earlier-made views with findViewById, so repeat
	 * setupAds calls reuse them instead of stacking new ones.
	 */
	private int layoutID = 123;
	private int adViewID = 124;
	/**
	 * Build.VERSION.SDK is a string, so it is parsed once here for the Honeycomb check in
	 * setupAds.
	 */
	private int sdkVersion = Integer.parseInt(Build.VERSION.SDK);

	private Activity mActivity;

	public AdMobViewer(Activity currentActivity, String BANNER_ID,
			boolean showDebug) {
		mActivity = currentActivity;
		MY_BANNER_UNIT_ID = BANNER_ID;
		// This only logs a channel label for known banner ids and UNKNOWN otherwise; it has no
		// effect on how ads behave.
		if (showDebug) {
			if (BANNER_ID.equals("YOUR_BANNER_ID_1")) {
				Log.i("AdMobViewer", "Channel=STORE_ONE");
			} else if (BANNER_ID.equals("YOUR_BANNER_ID_2")) {
				Log.i("AdMobViewer", "Channel=STORE_TWO");
			} else if (BANNER_ID.equals("YOUR_BANNER_ID_3")) {
				Log.i("AdMobViewer", "Channel=STORE_THREE");
			} else if (BANNER_ID.equals("YOUR_BANNER_ID_4")) {
				Log.i("AdMobViewer", "Channel=STUDIO_EN");
			} else if (BANNER_ID.equals("YOUR_BANNER_ID_5")) {
				Log.i("AdMobViewer", "Channel=STUDIO_JP");
			} else if (BANNER_ID.equals("YOUR_BANNER_ID_6")) {
				Log.i("AdMobViewer", "Channel=STUDIO_CN");
			} else if (BANNER_ID.equals("YOUR_BANNER_ID_7")) {
				Log.i("AdMobViewer", "Channel=STUDIO_TW");
			} else {
				Log.i("AdMobViewer", "Channel=UNKNOWN");
			}
		}
	}

	public void setupAds(int adViewEnabled, int alignment, String keywords,
			boolean showDebug) {

		// Any nonzero value turns ads on: 1 shows the banner, while 0 takes it out of the layout.
		madViewEnabled = (adViewEnabled != 0);
		mshowDebug = showDebug;
		// The fields are set before posting so the runnable reads them, and all view work must
		// happen on the UI thread.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mshowDebug)
					Log.i("AdMobViewer", "setupAds Begin");
				if (mshowDebug)
					Log.i("AdMobViewer", "setupAds mActivity="
							+ mActivity);
				if (mshowDebug)
					Log.i("AdMobViewer", "setupAds getBaseContext="
							+ mActivity.getBaseContext());
				if (mshowDebug)
					Log.i("AdMobViewer",
							"setupAds getApplicationContext="
									+ mActivity
											.getApplicationContext());

				layout = (LinearLayout) mActivity
						.findViewById(layoutID);// 根据ID，获取布局文件的控件

				if (mshowDebug)
					Log.i("AdMobViewer", "setupAds check layout = "
							+ layout);

				// A layout is created only on the first call, or after destroy methods left none
				// findable. addContentView lays it full-size over the existing content.
				if (layout == null) {
					layout = new LinearLayout(mActivity);

					// 重点是要设置LinearLayout的布局为水平
					layout.setOrientation(LinearLayout.HORIZONTAL);
					layout.setId(layoutID);

					// layout方式
					if (mshowDebug)
						Log.i("AdMobViewer", "setupAds addContentView = "
								+ layout);
					mActivity.addContentView(layout, new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT,
							ViewGroup.LayoutParams.FILL_PARENT));
				}

				// This is applied on every call, so a later call can move the banner within the
				// full-size layout.
				layout.setGravity(alignment);

				adView = (AdView) mActivity.findViewById(adViewID);
				if (mshowDebug)
					Log.i("AdMobViewer", "setupAds check adView = "
							+ adView);
				// After destroyAds detaches the old AdView, findViewById no longer finds it and a
				// fresh one is built here.
				if (adView == null) {

					if (mshowDebug)
						Log.i("AdMobViewer", "setupAds try new AdView");

					// Create the AdView
					adView = new AdView(mActivity, AdSize.BANNER,
							MY_BANNER_UNIT_ID);

					adView.setId(adViewID);

					// From API 11 on, the banner is drawn in a software layer.
					if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
						adView.setLayerType(View.LAYER_TYPE_SOFTWARE,
								null);
					}

					if (mshowDebug)
						Log.i("AdMobViewer", "setupAds get AdView = "
								+ adView);
				}

				if (mshowDebug)
					Log.i("AdMobViewer", "setupAds madViewEnabled = "
							+ madViewEnabled);
				if (mshowDebug)
					Log.d("AdMobViewer",
							"layout.indexOfChild(adView)"
									+ layout.indexOfChild(adView));
				if (madViewEnabled) {

					if (mshowDebug)
						Log.i("AdMobViewer", "setupAds show adView");

					// A result of -1 means the banner is not attached. Without this guard a repeat
					// call would add a child that already has a parent, which Android rejects with
					// an exception.
					if (layout.indexOfChild(adView) == -1) {
						layout.addView(adView, new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.WRAP_CONTENT,
								ViewGroup.LayoutParams.WRAP_CONTENT));
					}

					if (mshowDebug)
						Log.i("AdMobViewer", "setupAds add adView");

					// Fades from fully transparent to opaque over 1000 ms. setFillAfter keeps the
					// final opaque state after the fade ends.
					AlphaAnimation animation = new AlphaAnimation(0,
							1);
					animation.setDuration(1000);
					animation.setFillAfter(true);
					animation.setInterpolator(new AccelerateInterpolator());
					adView.startAnimation(animation);

					if (mshowDebug)
						Log.i("AdMobViewer",
								"setupAds set adView Animation");

					AdRequest request = new AdRequest();

					// Keywords are split on single spaces, and the set drops repeats: "cat dog
					// cat" becomes {cat, dog}. Two spaces in a row add an empty keyword.
					if (keywords != null && !keywords.equals("")) {

						String[] words = keywords.split(" ");
						Set<String> kets = new HashSet<String>();
						for (int i = 0; i < words.length; i++) {
							kets.add(words[i]);
						}
						request.addKeywords(kets);

						if (mshowDebug)
							Log.i("AdMobViewer", "setupAds add kets:"
									+ kets);
					}

					adView.loadAd(request);

					if (mshowDebug)
						Log.i("AdMobViewer", "setupAds loadAd");
				}
				else {

					if (mshowDebug)
						Log.i("AdMobViewer",
								"setupAds try to remove adView at "
										+ layout.indexOfChild(adView));

					// The layout and adView references are kept, so a later enabled call re-adds
					// the same AdView.
					if (layout != null) {
						layout.removeAllViews();

						if (mshowDebug)
							Log.i("AdMobViewer", "setupAds remove success");
					}
				}
			}
		});
	}

	void destroyAds(boolean showDebug) {
		// These logs use the previous debug flag, since mshowDebug is only replaced below.
		if (mshowDebug)
			Log.i("AdMobViewer", "destoryAds layout=" + layout);
		if (mshowDebug)
			Log.i("AdMobViewer", "destoryAds adView=" + adView);
		mshowDebug = showDebug;
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (layout != null) {
					layout.removeAllViews();

					// Clearing both fields means the next setupAds looks the views up by id again.
					adView = null;
					layout = null;
				}
			}
		});
	}

	void destroyOldAds(boolean showDebug) {
		mshowDebug = showDebug;
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The layout is looked up by id rather than through the field, so a layout left in
				// this activity is cleared even if the field is null. The adView field is left as
				// it was.
				layout = (LinearLayout) mActivity
						.findViewById(layoutID);// 根据ID，获取布局文件的控件

				if (mshowDebug)
					Log.i("AdMobViewer", "destroyOldAds check layout="
							+ layout);
				if (layout != null) {
					layout.removeAllViews();
					layout = null;
				}
			}
		});
	}

	/**
	 * Walks the view tree depth first, adding one space of indent per level. The walk recurses
	 * even when showDebug is false.
	 */
	static void logContentView(View parent, String indent, boolean showDebug) {
		if (showDebug) {
			Log.i("AdMobViewer", indent + parent.getClass().getName());
		}

		if (parent instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) parent;
			for (int i = 0; i < vg.getChildCount(); i++) {
				logContentView(vg.getChildAt(i), indent + " ", showDebug);
			}
		}
	}
}
