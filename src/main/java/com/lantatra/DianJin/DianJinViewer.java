/*
 * Bridges a Unity game to the DianJin offer-wall platform: each public method posts its work to
 * the Android UI thread of Unity's current activity, calls DianJinPlatform, and reports outcomes
 * back by UnitySendMessage to the GameObject "DianJinAndroidManager". init must run before the
 * other platform calls, since it initializes the platform and installs the reward listener through
 * which offer-wall rewards are later reported. The banner methods share the layout and offerBanner
 * fields: setupAds builds or reuses them, and the destroy methods clear them. Every public call
 * overwrites the shared debug flag, and all callbacks read that flag when they fire, not when they
 * were registered.
 */
package com.lantatra.DianJin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.nd.dianjin.DianJinPlatform;
import com.nd.dianjin.OfferBanner;
import com.nd.dianjin.listener.AppActivatedListener;
import com.nd.dianjin.listener.OfferWallStateListener;
import com.nd.dianjin.resource.BannerConfig;
import com.nd.dianjin.webservice.WebServiceListener;
import com.unity3d.player.UnityPlayer;

public class DianJinViewer {
	private DianJinPlatform.OfferWallStyle mStyle = DianJinPlatform.OfferWallStyle.ORANGE;
	
	private boolean madViewEnabled;
    private LinearLayout layout;
    private OfferBanner offerBanner;
    /**
     * These fixed view IDs let setupAds and destroyOldAds find the container and banner again
     * through findViewById, even when the fields have been cleared.
     */
    private int layoutID = 123;
    private int adViewID = 124;
    private int adViewDainDongID = 125;

    
	private Activity mActivity;
	private static DianJinViewer _instance;
    /**
     * Multiplier for the banner's 160x25 base size; it starts at 2 and is recomputed only when
     * setupAds creates a new banner, so an existing banner keeps the earlier scale.
     */
    private int scale=2;
	private boolean mshowDebug;
	/**
	 * Creates the shared viewer on the first call and returns that same object on every later
	 * call, so the banner fields survive between Unity calls.
	 */
	public static DianJinViewer instance(){
		if( null == _instance ){
			_instance = new DianJinViewer();
		}
		return _instance;
	}

	/**
	 * Read anew on every call, so each platform call and view lookup uses whatever activity Unity
	 * currently holds.
	 */
	private Activity getActivity() {
		return UnityPlayer.currentActivity;
	}
	
	/**
	 * Runs on the UI thread: it logs the channel in debug mode, initializes the platform,
	 * registers the reward listener and hides the floating view, in that order.
	 */
	public void init(final String APP_ID, final String APP_KEY, boolean showDebug) {
		mshowDebug = showDebug;
		getActivity().runOnUiThread(new Runnable() {
			public void run() {
				if(mshowDebug) {
					// Only picks the text of a debug log line; the ID check has no other effect.
					if(APP_ID.equals("5035"))
						Log.i("DianJinViewer", "Channel=SJ91"
								);
					else 
						Log.i("DianJinViewer", "Channel=UNKNOWN"
								);
				}
				// APP_ID must be a decimal integer string; otherwise Integer.parseInt throws
				// NumberFormatException inside the posted runnable, on the UI thread.
				DianJinPlatform.initialize(getActivity(),
						Integer.parseInt(APP_ID), APP_KEY);
				// 奖励监听器，在全天候接口完成调用或者积分接口时获取
				DianJinPlatform.setAppActivatedListener(new AppActivatedListener() {

					@Override
					public void onAppActivatedResponse(int responseCode,
							Float money) {

						// Only APP_ACTIVATED_SUCESS reaches getAwardPointsResponse, with the
						// amount turned into a string by concatenation ("null" if money is null);
						// the error code and any unknown code both go to
						// getAwardPointsResponseFailed with the numeric code appended.
						switch (responseCode) {
						case DianJinPlatform.APP_ACTIVATED_ERROR:
							if(mshowDebug)
								Log.w("DianJinViewer",
									"DianJinPlatform.APP_ACTIVATED_ERROR");
							UnityPlayer.UnitySendMessage("DianJinAndroidManager", "getAwardPointsResponseFailed", "Unknown Error="+responseCode);

							break;
						case DianJinPlatform.APP_ACTIVATED_SUCESS:
							if(mshowDebug)
								Log.i("DianJinViewer",
										"DianJinPlatform.APP_ACTIVATED_SUCESS, money:"
												+ money);
							UnityPlayer.UnitySendMessage("DianJinAndroidManager", "getAwardPointsResponse", ""+money);
							break;
						default:
							if(mshowDebug)
								Log.w("DianJinViewer",
									"DianJinPlatform.APP_ACTIVATED: Unknown");
							UnityPlayer.UnitySendMessage("DianJinAndroidManager", "getAwardPointsResponseFailed", "Unknown Error="+responseCode);

						}

					}

				});

				// 隐藏悬浮窗
				DianJinPlatform.hideDianJinFloatView(getActivity());
			}
		});

	}

	/**
	 * Replaces the offer-wall state listener on each call before opening the wall; that listener
	 * only logs, so Unity gets no message when the wall opens or closes.
	 */
	public void showOfferWall(boolean showDebug) {
		mshowDebug = showDebug;
		getActivity().runOnUiThread(new Runnable() {
			public void run() {
				if(mshowDebug)
					Log.i("DianJinViewer", "showOfferWall Begin"
							);
				// 点击监听器，在进入或者退出全天候时获取
				DianJinPlatform
						.setOfferWallStateListener(new OfferWallStateListener() {

							@Override
							public void onOfferWallState(int code) {

								switch (code) {

								case DianJinPlatform.DIANJIN_OFFERWALL_START:
									if(mshowDebug)
										Log.i("DianJinViewer",
											"showOfferWall DianJinPlatform.DIANJIN_OFFERWALL_START");
									break;
								case DianJinPlatform.DIANJIN_OFFERWALL_DESTROY:
									if(mshowDebug)
										Log.i("DianJinViewer",
											"showOfferWall DianJinPlatform.DIANJIN_OFFERWALL_DESTROY");
									break;
								default:
									if(mshowDebug)
										Log.i("DianJinViewer",
											"showOfferWall DianJinPlatform.DIANJIN_OFFERWALL: Unknown");
								}

							}

						});
				// 全天候接口
				DianJinPlatform
						.showOfferWall(getActivity(),
								DianJinPlatform.Oriention.SENSOR,
								DianJinPlatform.OfferWallStyle.BROWN);
	}		});
		}

	/**
	 * Asks the platform for the current balance and sends it to Unity as a whole number, or sends
	 * a failure message for any other response code.
	 */
	public void getBalance(boolean showDebug) {
		mshowDebug = showDebug;
		getActivity().runOnUiThread(new Runnable() {
			public void run() {
				if(mshowDebug)
					Log.i("DianJinViewer", "getBalance Begin"
							);
				// 查询积分接口
				DianJinPlatform.getBalance(getActivity(),
						new WebServiceListener<Float>() {

							@Override
							public void onResponse(int responseCode, Float t) {

								switch (responseCode) {

								case DianJinPlatform.DIANJIN_SUCCESS:
									// round the balance down to a whole number
									int balance = t.intValue();									
								       // intValue truncates toward zero, and this step turns that
								       // into rounding down: 3.7 becomes 3 and stays 3, while -2.5
								       // becomes -2, which is greater than -2.5, so it drops to
								       // -3.
								       if(balance > t) {
								    	   balance=balance-1;
								       }
									if(mshowDebug)
										Log.i("DianJinViewer",
											"getBalance DianJinPlatform.DIANJIN_SUCCESS, t="+t+", balancebalance="+balance);

									// Unity receives the rounded integer as text, for example "3"
									// for 3.7.
									UnityPlayer.UnitySendMessage("DianJinAndroidManager", "getUpdatePoints", String.valueOf(balance));
									break;
								case DianJinPlatform.DIANJIN_ERROR:
									if(mshowDebug)
										Log.w("DianJinViewer",
											"getBalance DianJinPlatform.DIANJIN_ERROR, error="+responseCode);
									UnityPlayer.UnitySendMessage("DianJinAndroidManager", "getUpdatePointsFailed", "DianJinPlatform.DIANJIN_ERROR");

									break;
								default:
									if(mshowDebug)
										Log.w("DianJinViewer",
											"getBalance DianJinPlatform.DIANJIN_Unknown, error=" + responseCode);
									UnityPlayer.UnitySendMessage("DianJinAndroidManager", "getUpdatePointsFailed", "DianJinPlatform.DIANJIN_ERROR");
								
								}
							}

						});
			}
		});
		}

		/**
		 * The debug flag is set and the request logged on the caller's thread, before the platform
		 * call is posted to the UI thread.
		 */
		public void consume(final int point, boolean showDebug) {
			mshowDebug = showDebug;
			if(mshowDebug)
				Log.i("DianJinViewer", "consume consume_money="+point
						);
			getActivity().runOnUiThread(new Runnable() {
				public void run() {
					// Amounts of 0 or less make no platform call, and Unity gets neither a success
					// nor a failure message.
					if(point>0) {

						DianJinPlatform
						.consume(getActivity(),
								point,
								new WebServiceListener<Integer>() {

									@Override
									public void onResponse(
											int responseCode, Integer t) {

										switch (responseCode) {

										case DianJinPlatform.DIANJIN_SUCCESS:
											if(mshowDebug)
												Log.i("DianJinViewer",
												"consume DianJinPlatform.DIANJIN_SUCCESS, consume_code="+t);
										       // The success message carries the requested point
										       // amount, not the value t returned by the platform.
										       UnityPlayer.UnitySendMessage("DianJinAndroidManager", "getSpendPointsResponse", String.valueOf(point));
											break;
										case DianJinPlatform.DIANJIN_ERROR_REQUES_CONSUNE:
											if(mshowDebug)
												Log.w("DianJinViewer","consume DianJinPlatform.DIANJIN_ERROR_REQUES_CONSUNE");
											// Each known error code is forwarded to
											// getSpendPointsResponseFailed under its own constant
											// name, so Unity can tell them apart; other codes
											// carry the raw number.
											UnityPlayer.UnitySendMessage("DianJinAndroidManager", "getSpendPointsResponseFailed", "DianJinPlatform.DIANJIN_ERROR_REQUES_CONSUNE");
											break;
										case DianJinPlatform.DIANJIN_ERROR_BALANCE_NO_ENOUGH:
											if(mshowDebug)
												Log.w("DianJinViewer","consume DianJinPlatform.DIANJIN_ERROR_BALANCE_NO_ENOUGH");
											UnityPlayer.UnitySendMessage("DianJinAndroidManager", "getSpendPointsResponseFailed", "DianJinPlatform.DIANJIN_ERROR_BALANCE_NO_ENOUGH");
											break;
										case DianJinPlatform.DIANJIN_ERROR_ACCOUNT_NO_EXIST:
											if(mshowDebug)
												Log.w("DianJinViewer","consume DianJinPlatform.DIANJIN_ERROR_ACCOUNT_NO_EXIST");
											UnityPlayer.UnitySendMessage("DianJinAndroidManager", "getSpendPointsResponseFailed", "DianJinPlatform.DIANJIN_ERROR_ACCOUNT_NO_EXIST");
											break;
										case DianJinPlatform.DIANJIN_ERROR_ORDER_SERIAL_REPEAT:
											if(mshowDebug)
												Log.w("DianJinViewer","consume DianJinPlatform.DIANJIN_ERROR_ORDER_SERIAL_REPEAT");
											UnityPlayer.UnitySendMessage("DianJinAndroidManager", "getSpendPointsResponseFailed", "DianJinPlatform.DIANJIN_ERROR_ORDER_SERIAL_REPEAT");
											break;
										case DianJinPlatform.DIANJIN_ERROR_BEYOND_LARGEST_AMOUNT:
											if(mshowDebug)
												Log.w("DianJinViewer","consume DianJinPlatform.DIANJIN_ERROR_BEYOND_LARGEST_AMOUNT");
											UnityPlayer.UnitySendMessage("DianJinAndroidManager", "getSpendPointsResponseFailed", "DianJinPlatform.DIANJIN_ERROR_BEYOND_LARGEST_AMOUNT");
											break;
										case DianJinPlatform.DIANJIN_RETURN_CONSUME_ID_NO_EXIST:
											if(mshowDebug)
												Log.w("DianJinViewer","consume DianJinPlatform.DIANJIN_RETURN_CONSUME_ID_NO_EXIST");
											UnityPlayer.UnitySendMessage("DianJinAndroidManager", "getSpendPointsResponseFailed", "DianJinPlatform.DIANJIN_RETURN_CONSUME_ID_NO_EXIST");
											break;
										default:
											if(mshowDebug)
												Log.w("DianJinViewer","consume Unknown Error="+responseCode);
											UnityPlayer.UnitySendMessage("DianJinAndroidManager", "getSpendPointsResponseFailed", "Unknown Error="+responseCode);

										}
									}
								});
					} 
				}});
	}


	/**
	 * A nonzero offerBannerEnabled shows the banner and zero hides it; alignment goes straight to
	 * LinearLayout.setGravity, so it takes Gravity constants, and interval is passed to the banner
	 * constructor.
	 */
	public void setupAds(final int offerBannerEnabled, final int alignment, String keywords, final int interval, final boolean showDebug) {
	    madViewEnabled = (offerBannerEnabled != 0);
        mshowDebug = showDebug;
	    getActivity().runOnUiThread(new Runnable() {
            public void run() {

            	if(mshowDebug)
    				Log.i("DianJinViewer", "setupAds Begin"
    						);

            	
            	// Looks the container up by ID first so that a layout already in the activity is
            	// reused instead of a second one being stacked on top.
            	if(layout==null)
		        	layout = (LinearLayout)getActivity().findViewById(layoutID);
            	if(mshowDebug)
	            	Log.i("DianJinViewer", "setupAds check layout = "+layout);
            	if(layout==null){
		    		layout = new LinearLayout(getActivity());
		    		layout.setId(layoutID);
		    		if(mshowDebug)
            			Log.i("DianJinViewer", "setupAds addContentView = "+layout);
		    		// The new container fills the whole window above Unity's view, and its gravity
		    		// decides where the banner sits inside it.
		    		getActivity().addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,  ViewGroup.LayoutParams.FILL_PARENT));
		        }

		        layout.setOrientation(LinearLayout.HORIZONTAL);
		        layout.setGravity(alignment);
		        if(offerBanner==null)
		        	offerBanner = (OfferBanner)getActivity().findViewById(adViewID);
            	if(mshowDebug)
    				Log.i("DianJinViewer", "setupAds check offerBanner = "+offerBanner);
		        if(offerBanner==null) {
            		if(mshowDebug)
    				Log.i("DianJinViewer", "setupAds try new offerBanner"
    						);
            		BannerConfig bannerConfig = new BannerConfig();
            	    bannerConfig.setBackgroundColor(Color.BLACK);
            		bannerConfig.setDetailColor(-1);
            		bannerConfig.setNameColor(-1);
            		bannerConfig.setRewardColor(-1);
            		bannerConfig.setBannerStyle(OfferBanner.OfferBannerStyle.BROWN);
            		offerBanner = new OfferBanner(getActivity(),interval, OfferBanner.AnimationType.ANIMATION_PUSHLEFT,bannerConfig);
            		offerBanner.setId(adViewID);
					WindowManager wm = (WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE);
					Display display = wm.getDefaultDisplay();
					int width = display.getWidth();
					int height = display.getHeight();
					int min = Math.min(width, height);
					// banner is sized in multiples of 160x25
					scale = min/160;
		            if(mshowDebug)
	    				Log.i("DianJinViewer", "setupAds get offerBanner = " + offerBanner + ", scale= "+scale);
		        }
		        if(mshowDebug)
	    			Log.i("DianJinViewer", "setupAds madViewEnabled = "+madViewEnabled);
	            if(mshowDebug)
    				Log.d("DianJinViewer", "layout.indexOfChild(offerBanner)"+layout.indexOfChild(offerBanner));
		        if(madViewEnabled) {
		            // Adds the banner only if it is not already a child, because a view that
		            // already has a parent cannot be added again.
		            if(layout.indexOfChild(offerBanner) == -1){
		            	layout.addView(offerBanner,scale*160, scale*25);
			            if(mshowDebug)
		    				Log.i("DianJinViewer", "setupAds add offerBanner");
		            }
		            offerBanner.setVisibility(View.VISIBLE);
		            if(mshowDebug)
		    			Log.i("DianJinViewer", "setupAds setVisibility=View.VISIBLE");
		        } else {
		            if(mshowDebug)
		    			Log.i("DianJinViewer", "setupAds try to hide offerBanner at "+layout.indexOfChild(offerBanner));
		            // Hiding leaves the banner in the layout with GONE, so enabling it again later
		            // only needs to switch its visibility back.
		            if(layout.indexOfChild(offerBanner) != -1){
		                offerBanner.setVisibility(View.GONE);
		    			if(mshowDebug)
    						Log.i("DianJinViewer", "setupAds setVisibility=View.GONE");
		        }
		        }
            }
        });
	}
	
	/**
	 * The two debug logs use the flag from the previous call, because the new showDebug is stored
	 * only afterwards.
	 */
	void destroyAds(boolean showDebug){
			if(mshowDebug)
				Log.i("DianJinViewer", "destoryAds layout=" + layout);
			if(mshowDebug)
				Log.i("DianJinViewer", "destoryAds OfferBanner=" + offerBanner);
			mshowDebug = showDebug;
	    	getActivity().runOnUiThread(new Runnable() {
	            public void run() {
	    			if(layout != null) {
	    				layout.removeAllViews();
	    				// Clearing both fields makes the next setupAds look the views up by ID
	    				// again or build new ones.
	    				offerBanner = null;
	    				layout = null;
	    			}
	            }
	        });
		}
	
	/**
	 * Finds the container by ID rather than through the field, so it also empties a container this
	 * object no longer references; the offerBanner field is kept.
	 */
	void destroyOldAds(boolean showDebug){
    	mshowDebug = showDebug;
    	getActivity().runOnUiThread(new Runnable() {
    		public void run() {
    	        layout = (LinearLayout)getActivity().findViewById(layoutID);
        		if(mshowDebug)
    				Log.i("DianJinViewer", "destroyOldAds check layout="+ layout);
    			if(layout != null) {
    				layout.removeAllViews();
    				layout = null;
    			}
    		}
    	});
	}

	/**
	 * Walks the view tree depth first and logs each view's class name, adding one space to the
	 * prefix per level, so a root logged with "" has its children logged with " " and
	 * grandchildren with "  ".
	 */
	static void logContentView(View rootView, String prefix, boolean showDebug)
    {
		if(showDebug)
    		Log.i("DianJinViewer", prefix + rootView.getClass().getName());

        if (!(rootView instanceof ViewGroup))
            return;

        ViewGroup viewGroup = (ViewGroup) rootView;
        int nChildren = viewGroup.getChildCount();

        for (int i = 0; i < nChildren; ++i)
        {	logContentView(viewGroup.getChildAt(i), prefix + " ", showDebug);
        }
    }
	
	/**
	 * Static, so it can shut down the platform without touching the singleton or its banner views.
	 */
	static void destroy(){
		DianJinPlatform.destroy();
	}
	
}
