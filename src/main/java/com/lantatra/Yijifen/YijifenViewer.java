/*
 * Bridges a Unity game to the Yijifen offer-wall and banner SDK through one lazily created shared
 * instance. init registers this object with the SDK as its score notifier. showOfferWall,
 * getBalance, consume and destroy post SDK calls to the activity's UI thread. Score results come
 * back through updateScoreSuccess, which forwards them to the Unity object YijifenAndroidManager
 * with UnitySendMessage. setupAds builds or reuses a LinearLayout and banner in the activity's
 * views, and destroyAds or destroyOldAds strip them again. Each public call overwrites the shared
 * mshowDebug flag that the later callbacks read.
 */
package com.lantatra.Yijifen;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.emar.escore.banner.BannerSDK;
import com.emar.escore.scorewall.ScoreWallSDK;
import com.emar.escore.sdk.YjfSDK;
import com.emar.escore.sdk.view.BannerView;
import com.emar.escore.sdk.widget.UpdateScordNotifier;
import com.unity3d.player.UnityPlayer;

public class YijifenViewer implements UpdateScordNotifier{
	private static YijifenViewer _instance = null;
	
	private BannerView offerBanner;
	private LinearLayout layout;
	/**
	 * Fixed ids let setupAds and destroyOldAds find the layout and banner again with findViewById
	 * after the fields have been cleared.
	 */
	private int layoutID = 123;
	private int adViewID = 124;
	private boolean madViewEnabled;
	private boolean mshowDebug;
	/**
	 * Banner size multiplier; it stays 2 until setupAds creates a new banner and recomputes it
	 * from the display.
	 */
	private int scale = 2;
	
    public static YijifenViewer instance() {
        if (_instance == null) {
            _instance = new YijifenViewer();
        }

        return _instance;
    }
	
    private Activity getActivity(){
    	return UnityPlayer.currentActivity;	
    }
	
    /**
     * Passing this to getInstance makes this object the notifier, so results of the later score
     * calls arrive in updateScoreSuccess.
     */
    public void init(String APP_ID,String APP_KEY,String DEV_KEY,boolean showDebug){
    	mshowDebug = showDebug;
    	
    	if(mshowDebug){
			if (APP_ID.equals("550")) {
				Log.i("YijifenViewer", "Channel=Jifeng");
			} else {
				Log.i("YijifenViewer", "Channel=UNKNOWN");
			}
		}
    	
	    YjfSDK yjfAdmanager = YjfSDK.getInstance(getActivity(), this);
        yjfAdmanager.initInstance(APP_ID, APP_KEY, DEV_KEY, "jifeng"); 
    }
    
    public void showOfferWall(boolean showDebug){
    	mshowDebug = showDebug;
    	
    	if(mshowDebug){
    		   Log.i("YijifenViewer","showOfferWall Begin");
    	}
    	 
    	 getActivity().runOnUiThread(new Runnable(){
     		@Override
			public void run() {	
     			 ScoreWallSDK.getInstance(getActivity(), YijifenViewer.this).showAdlist();
     		}
        }); 
    }
    
    public void getBalance(boolean showDebug){
    	mshowDebug = showDebug;
    	
    	if(mshowDebug){
    		   Log.i("YijifenViewer","getBalance Begin");
    	}
    	
    	// Nothing is returned here; the type 1 branch of updateScoreSuccess is what forwards a
    	// queried balance to Unity.
    	getActivity().runOnUiThread(new Runnable(){
    		@Override
			public void run() {	
    			 ScoreWallSDK.getInstance(getActivity(), YijifenViewer.this).getScore();		
    		}
        });
    }
    
    /**
     * point is final so the posted Runnable can capture it.
     */
    public void consume(final int point,boolean showDebug){
    	mshowDebug = showDebug;
    	if(mshowDebug){
    		   Log.i("YijifenViewer","consume consume_money=" + point);
    	}
    	
    	// Only amounts of 1 or more are sent; zero and negative values are dropped with no
    	// callback to Unity.
    	if(point > 0 ){
    		getActivity().runOnUiThread(new Runnable(){
        		@Override
    			public void run() {	
        			 ScoreWallSDK.getInstance(getActivity(), YijifenViewer.this).consumeScore( point );
        		}
            });
    	}
    }
    
    public void destroy() {
    	getActivity().runOnUiThread(new Runnable(){
    		@Override
			public void run() {	
    			YjfSDK.getInstance(getActivity(), YijifenViewer.this).recordAppClose();    
    		}
        });
    }
    
    /**
     * Failures are dropped: nothing is sent to Unity, so the Unity side gets no reply for a failed
     * call.
     */
    @Override
	public void updateScoreFailed(int type, int code, String message) {
	}
    
    /**
     * @param type
     *            点通接口类型,回调相对应的type回调结果
     * @param CurrentScore
     *            当前积分
     * @param changeScore
     * 			     变更积分
     * @param unitName
     *            单位             
     */
	@Override
	public void updateScoreSuccess(int type, int CurrentScore, int changeScore,String unitName) {
		if (mshowDebug)
		Log.v("YijifenViewer", "updateScoreSuccess, type=" + type);
		// Types 0 and 1 send the current total as getUpdatePoints, and types 2 and 3 send only
		// changeScore. Type 0 sends only a positive total, so a zero balance at init is not
		// reported. Types 4 to 6 are ignored silently, and any other type is only logged.
		switch(type) {
		case 0:// 初始化SDK
			if (mshowDebug)
			Log.v("YijifenViewer", "Init Success! currentScore=" + CurrentScore);
			
			if(CurrentScore > 0 ){
				 UnityPlayer.UnitySendMessage("YijifenAndroidManager","getUpdatePoints",String.valueOf(CurrentScore));
			}
			
			break;
		case 1:// 查询积分
			if (mshowDebug)
			Log.v("YijifenViewer", "Query Success! currentScore=" + CurrentScore);
			 UnityPlayer.UnitySendMessage("YijifenAndroidManager","getUpdatePoints",String.valueOf(CurrentScore));
			break;
		case 2:// 消费积分
			if (mshowDebug)
			Log.v("YijifenViewer", "Exchange Success! currentScore=" + CurrentScore + ",changeScore=" + changeScore);
			 UnityPlayer.UnitySendMessage("YijifenAndroidManager","getSpendPointsResponse",String.valueOf(changeScore)); 
			break;
		case 3:// 奖励积分
			if (mshowDebug)
			Log.v("YijifenViewer", "Get Success! currentScore=" + CurrentScore + ",changeScore=" + changeScore);
			 UnityPlayer.UnitySendMessage("YijifenAndroidManager","getAwardPointsResponse",String.valueOf(changeScore)); 
			break;
		case 4:
		case 5:
		case 6:
			break;
		default:
			if (mshowDebug)
			Log.v("YijifenViewer", "Unknown type!");
			break;
		}
	}
	
	public void setupAds(int position,int alignment,String cid,int refshTime,boolean showDebug){
		
		// Only whether position is zero matters: 0 hides the banner, and any other value shows it.
		madViewEnabled = position != 0;
		
		mshowDebug = showDebug;
		
		 // Retrieve layout
		getActivity().runOnUiThread(new Runnable(){
			public void run() {	
				if(mshowDebug){
					Log.i("YijifenViewer", "setupAds Begin");
				}
				
				//get layout
				if (layout == null) {
				     // A layout left by an earlier call is found here by its id, so a second one
				     // is not added.
				     layout = (LinearLayout) getActivity().findViewById(layoutID);
				}
				
				if(mshowDebug){
					Log.i("YijifenViewer", "setupAds check layout = " + String.valueOf(layout));
				}
				
				// create the layout if it is not in the content view yet
				if (layout == null) {
					layout = new LinearLayout(getActivity());
					layout.setId(layoutID);
					
					if(mshowDebug){
						Log.i("YijifenViewer", "setupAds addContentView = " + String.valueOf(layout));
					}
					// The layout fills the parent on top of the existing content, and alignment
					// then places the banner inside it.
					getActivity().addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
				}		
				layout.setOrientation(LinearLayout.HORIZONTAL);
				// alignment is used directly as gravity, so it must hold android.view.Gravity
				// flags.
				layout.setGravity(alignment);
				
				if (offerBanner == null) {
					offerBanner = (BannerView) getActivity().findViewById(adViewID);
				}
				
				if(mshowDebug){
					Log.i("YijifenViewer", "setupAds check offerBanner = " + String.valueOf(offerBanner));
				}
				if (offerBanner == null) {
					if(mshowDebug){
						Log.i("YijifenViewer", "setupAds try new offerBanner");
					}
					offerBanner = BannerSDK.getInstance(getActivity()).getBanner();				
					offerBanner.setId(adViewID);
					
					
					WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
					Display display = wm.getDefaultDisplay(); 
					int width = display.getWidth();
					int height = display.getHeight();
					int minEdge = Math.min(width, height);
					// Integer division: a 720x1280 display gives minEdge 720 and scale 4, so the
					// banner is added at 640x100 pixels. A 480x800 display gives 3, so 480x75. A
					// minimum edge under 160 gives 0.
					scale = minEdge/160;
					
					if(mshowDebug){
						Log.i("YijifenViewer", "setupAds get offerBanner = " + String.valueOf(offerBanner) + ", scale= " + scale);
					}
				}
				
				//show/hide 
				if(mshowDebug){
					Log.i("YijifenViewer", "setupAds madViewEnabled = " + madViewEnabled );
				}
				//show ad
				if(mshowDebug){
		    		Log.d("YijifenViewer","layout.indexOfChild(offerBanner)" + layout.indexOfChild(offerBanner));
		    	}

				if (madViewEnabled) {
					//add ad view
					if(layout.indexOfChild(offerBanner) == -1){
						layout.addView(offerBanner,scale*160,scale*25);
						if(mshowDebug){
							Log.i("YijifenViewer", "setupAds add offerBanner");
						}
					}
					offerBanner.setVisibility(View.VISIBLE);		
					BannerSDK.getInstance(getActivity(),null).showBanner(offerBanner);
					if(mshowDebug){
						Log.i("YijifenViewer", "setupAds setVisibility=View.VISIBLE");
					}
				} else {
					//hide ad view	
					if(mshowDebug){
						Log.i("YijifenViewer", "setupAds try to hide offerBanner at " + layout.indexOfChild(offerBanner));
					}
					// Hiding uses GONE and leaves the banner attached, so a later show only
					// toggles visibility.
					if(layout.indexOfChild(offerBanner) != -1){
						offerBanner.setVisibility(View.GONE);
						if(mshowDebug){
							Log.i("YijifenViewer", "setupAds setVisibility=View.GONE");
						}
					}					
				}
			}
		});
	}
	
	
	/**
	 * Clears both fields after emptying the layout. The layout stays in the content view, so the
	 * next setupAds finds it again by id and creates a new banner.
	 */
	void destroyAds(boolean showDebug) {
		// Release ads
		if(mshowDebug){
    		Log.i("YijifenViewer","destoryAds layout=" + layout);
    	}
		if(mshowDebug){
    		Log.i("YijifenViewer","destoryAds OfferBanner=" + offerBanner);
    	}    
		 mshowDebug = showDebug;
		getActivity().runOnUiThread(new Runnable(){
			public void run() {	
				if (layout != null) {	
					layout.removeAllViews();
					offerBanner = null;
					layout = null;
				}
			}
		});

	}
	
	/**
	 * Looks the layout up by id instead of trusting the field, and empties it. offerBanner is left
	 * as it is, so the next setupAds re-adds that same banner because it is no longer a child.
	 */
	void destroyOldAds(boolean showDebug) {
		// Release ads	
		mshowDebug = showDebug;	
		getActivity().runOnUiThread(new Runnable(){
			public void run() {	
				layout = (LinearLayout) getActivity().findViewById(layoutID);			
				if(mshowDebug){
					Log.i("YijifenViewer", "destroyOldAds check layout=" + String.valueOf(layout));
				}
				if (layout != null) {	
					layout.removeAllViews();
					layout = null;
				}
			}
		});		
	}
	
	/**
	 * Walks the view tree depth first, adding one space of indentation per level. The walk happens
	 * even when showDebug is false; only the logging is skipped.
	 */
	static void logContentView(View v, String indentation,boolean showDebug) {
		if(showDebug){
			Log.i("YijifenViewer", indentation + v.getClass().getName());
		}
		if (v instanceof ViewGroup) {
			final ViewGroup vg = (ViewGroup)v;
			for(int i=0; i<vg.getChildCount(); ++i) {
				logContentView(vg.getChildAt(i), indentation + " ", showDebug);
			}
		}
	}
	
	
	
}
