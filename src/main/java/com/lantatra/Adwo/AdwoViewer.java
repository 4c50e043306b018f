/*
 * Manages a single banner ad from the Adwo SDK inside an activity by building and reusing a
 * full-screen horizontal LinearLayout container and the ad view inside it. Construct it with the
 * activity and banner id, then call setupAds to show or hide the banner. Call destroyAds or
 * destroyOldAds to empty the container. Every view change is posted through runOnUiThread. The
 * fixed view ids let later calls find the container and ad view again through findViewById instead
 * of creating duplicates. The listener callbacks only write to the log.
 */
package com.lantatra.Adwo;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import com.adwo.adsdk.AdListener;
import com.adwo.adsdk.AdwoAdView;
import com.adwo.adsdk.ErrorCode;

public class AdwoViewer  implements AdListener {
	private Activity mActivity;
	/**
	 * Passed to each AdwoAdView that setupAds creates.
	 */
	private String MY_BANNER_UNIT_ID;
	private AdwoAdView adView;
	private LinearLayout layout;
	/**
	 * Set on every setupAds call and read later by the posted runnable, so the most recent call
	 * decides whether the banner is shown.
	 */
	private boolean madViewEnabled;
	private boolean mshowDebug;
	
	/**
	 * View ids given to the views this class creates, so that findViewById on the activity can
	 * find them again on later calls.
	 */
	private int layoutID = 0x7B;
	private int adViewID = 0x7C;

    /**
     * Only logs the channel here; it does not set mshowDebug, which setupAds and the destroy
     * methods set.
     */
    public AdwoViewer(Activity currentActivity, String BANNER_ID,boolean showDebug){
    	this.mActivity=currentActivity;
    	this.MY_BANNER_UNIT_ID	= BANNER_ID;
    	

    	// Log which distribution channel the banner id belongs to
    	if(showDebug)
    	{
    		if(BANNER_ID.equals("YOUR_ADCN_BANNER_ID"))
    			Log.i("AdwoViewer","Channel=ADCN");
    		else if(BANNER_ID.equals("YOUR_APPCHINA_BANNER_ID"))
    			Log.i("AdwoViewer","Channel=AppChina");
    		else if(BANNER_ID.equals("YOUR_ADWO_BANNER_ID"))
    			Log.i("AdwoViewer","Channel=Adwo");
        	else
        		Log.i("AdwoViewer","Channel=UNKNOWN");
    	}
    }
	
    public void onFailedToReceiveAd(AdwoAdView arg0){
		Log.e("AdwoViewer","onFailedToReceiveAd");
	} 
    
	/**
	 * Logs the SDK's error string and code.
	 */
	public void onFailedToReceiveAd(AdwoAdView arg0, ErrorCode arg1){
		Log.e("AdwoViewer",arg1.getErrorString()+" : "+arg1.getErrorCode());
	}

	public void onFailedToReceiveRefreshedAd(AdwoAdView arg0){
		Log.e("AdwoViewer","onFailedToReceiveRefreshedAd");
	} 
	
	public void onReceiveAd(AdwoAdView arg0){
		Log.i("AdwoViewer","onReceiveAd");
	}	
	
	/**
	 * Any nonzero adViewEnabled shows the banner and zero hides it; alignment is passed as a
	 * gravity value to the container.
	 */
	public void setupAds(int adViewEnabled,final int alignment, String keywords, boolean showDebug){
		if(adViewEnabled==0)
		{
			madViewEnabled=false;
		}
		else
		{
			madViewEnabled=true;
		}
		mshowDebug=showDebug;

		mActivity.runOnUiThread(new Runnable() {
              public void run() {
            	if(mshowDebug) Log.i("AdwoViewer","setupAds Begin"); 
            	
              	if(mshowDebug) Log.i("AdwoViewer","setupAds mActivity="+mActivity);
            	
              	if(mshowDebug) Log.i("AdwoViewer","setupAds getBaseContext="+mActivity.getBaseContext());
            	
              	if(mshowDebug) Log.i("AdwoViewer","setupAds getApplicationContext="+mActivity.getApplicationContext());
            	
        		// Reuse the container added by an earlier call, so repeated calls do not stack
        		// extra layouts on the content view.
        		layout = (LinearLayout)mActivity.findViewById(layoutID);
              	if(mshowDebug) Log.i("AdwoViewer","setupAds check layout = "+layout);
        		if(layout==null)
              	{
            		layout = new LinearLayout(mActivity);
            		layout.setOrientation(LinearLayout.HORIZONTAL);
            		layout.setId(layoutID);
                  	if(mshowDebug) Log.i("AdwoViewer","setupAds addContentView = "+layout);
            		mActivity.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));        			
              	}
        		// Applied on every call, even to a reused container, so a new alignment takes
        		// effect.
        		layout.setGravity(alignment);
            	
        		// After the hide branch has run, the old ad view is no longer in the hierarchy, so
        		// this lookup returns null and a new ad view with a new listener is built.
        		adView = (AdwoAdView) mActivity.findViewById(adViewID);
              	if(mshowDebug) Log.i("AdwoViewer","setupAds check adView = "+adView);
        		if(adView == null)
        		{
                 	if(mshowDebug) Log.i("AdwoViewer","setupAds try new AdView");
    				adView = new AdwoAdView(mActivity,MY_BANNER_UNIT_ID,false,30);  
    				adView.setListener(AdwoViewer.this);
    				adView.setId(adViewID);
                  	if(mshowDebug) Log.i("AdwoViewer","setupAds get AdView = "+adView);
    			}

              	if(mshowDebug) Log.i("AdwoViewer","setupAds madViewEnabled = "+madViewEnabled);
              	if(mshowDebug) Log.d("AdwoViewer","layout.indexOfChild(adView)"+layout.indexOfChild(adView));
              	
            	if(madViewEnabled)
              	{
    				if(mshowDebug) Log.i("AdwoViewer","setupAds show adView");
    				// Guards against adding the same view twice when setupAds is called again
    				// while the banner is already shown.
    				if(layout.indexOfChild(adView)==-1)
    					layout.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    				if(mshowDebug) Log.i("AdwoViewer","setupAds add adView");
    				// Fades the banner in from transparent to opaque over 1000 ms, and fillAfter
    				// keeps it opaque after the animation ends.
    				AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
    				alphaAnimation.setDuration(1000);
					alphaAnimation.setFillAfter(true);
					alphaAnimation.setInterpolator(new AccelerateInterpolator());

					
					adView.startAnimation(alphaAnimation);
                    if(mshowDebug) Log.i("AdwoViewer","setupAds set adView Animation");
    			}
          	else
              	{
            	  	if(mshowDebug) Log.i("AdwoViewer","setupAds try to remove adView at "+layout.indexOfChild(adView));
    				if(layout!=null)
    				{
    					// Removes the ad view but leaves the empty container on the content view
    					// for reuse.
    					layout.removeAllViews();
    					if(mshowDebug) Log.i("AdwoViewer","setupAds remove success");
    				
    				}
                 	
                }
			}
		});
	}	
	
	
	void destroyAds(boolean showDebug)
	{
    	// These two logs use the previous debug flag, since the new one is only stored below.
    	if(mshowDebug) Log.i("AdwoViewer","destoryAds layout="+layout);
    	if(mshowDebug) Log.i("AdwoViewer","destoryAds adView="+adView);
		mshowDebug=showDebug;
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				// Clearing both fields means the next setupAds call has to look up or rebuild both
				// views.
				if(layout !=null)
				{
					layout.removeAllViews();
					adView = null;
					layout = null;
				}
		
			}
		});
	}
	
	void destroyOldAds(boolean showDebug){
		mshowDebug=showDebug;
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				// Finds the container by id rather than through the field, so it still works after
				// the field has been cleared. The adView field is left as it is.
				layout = (LinearLayout)mActivity.findViewById(layoutID);
            	if(mshowDebug) Log.i("AdwoViewer","destroyOldAds check layout="+layout);
				if(layout !=null)
				{
					layout.removeAllViews();
					layout = null;
				}
			}
		});
	}
	
	/**
	 * Walks the view tree depth first, adding one space to the prefix at each level, so a child of
	 * the root is logged with one leading space and its children with two.
	 */
	static void logContentView(View view, String prefix,boolean showDebug) {
	    if(showDebug) Log.i("AdwoViewer",prefix + view.getClass().getName());
	    if(view instanceof ViewGroup) {
	        ViewGroup vg = (ViewGroup)view;
	        for(int i = 0; i < vg.getChildCount(); i++) {
	             logContentView(vg.getChildAt(i), prefix + " ",showDebug);
	        }
	    }
	}
	
}
