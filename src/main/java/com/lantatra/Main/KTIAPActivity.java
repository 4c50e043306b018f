/*
 * Hosts the Unity player inside the in-app purchase base activity and bridges purchases between
 * Unity and that library. Unity calls the wrapper methods. Each one records the pending command in
 * CMD_Type and posts the library call to the UI thread. The library reports back through
 * mInAPInformationListener. Successful results go to the KTAndroidManager object as text messages.
 * Errors are turned into a failure message chosen by the last recorded command.
 */
package com.lantatra.Main;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.kt.olleh.inapp.KTInAppActivity;
import com.kt.olleh.inapp.OnInAppListener;
import com.kt.olleh.inapp.net.ResDIDetail;
import com.kt.olleh.inapp.net.ResDIList;
import com.kt.olleh.inapp.net.ResDIListRecord;
import com.kt.olleh.inapp.net.Response;
import com.unity3d.player.UnityPlayer;

import java.util.Vector;

public class KTIAPActivity extends KTInAppActivity {
	private String TAG = "KTIAPPlugin";
	private UnityPlayer mUnityPlayer;
	private final int		CMD_NONE				= 0;
	private final int		CMD_INIT_APLIB			= 1;
	private final int		CMD_PURCHASE_DLG		= 2;
	private final int		CMD_ITEM_AUTH			= 3;
	private final int		CMD_ITEM_WHOLE_AUTH		= 4;
	private final int		CMD_ITEM_USE			= 5;
	/**
	 * Holds only the most recent command. If a second request starts before the first one fails,
	 * the error is reported as a failure of the second.
	 */
	private int				CMD_Type = CMD_NONE;
	
	@Override
	 public void onCreate(Bundle savedInstanceState)
	 {
		 super.onCreate(savedInstanceState);
		     
		 // The window feature must be requested before setContentView below. Moving it after that
		 // call makes Android throw.
		 setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		     
		 mUnityPlayer = new UnityPlayer(this);
		 // A missing hide_status_bar setting counts as true, so the window is fullscreen by
		 // default.
		 if (mUnityPlayer.getSettings().getBoolean("hide_status_bar", true))
			 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
			                      WindowManager.LayoutParams.FLAG_FULLSCREEN);
			     
		 // A missing gles_mode setting falls back to 1. 32-bit colour stays off.
		 int glesMode = mUnityPlayer.getSettings().getInt("gles_mode", 1);
		 boolean trueColor8888 = false;
		 mUnityPlayer.init(glesMode, trueColor8888);
		     
		 View playerView = mUnityPlayer.getView();
		 setContentView(playerView);
		 playerView.requestFocus();
		 	
		 // Only writes a log line. No message is sent to Unity here.
		 Log.i(TAG,"UnityPlayer.UnitySendMessage(KTAndroidManager, Initialize");
	 }
	 
	/**
	 * Forwards a log line to Unity as "[type]code". For example, type "A" with code "7" sends
	 * "[A]7".
	 */
	public void initActivity(String type, String code)
	{
		UnityPlayer.UnitySendMessage("KTAndroidManager", "AndroidLog", "["+type+"]"+code);
	}
	
	 @Override public void onDestroy ()
	 {
		 super.onDestroy();
		 mUnityPlayer.quit();
	 }
	 
	 // Pause Unity
	 @Override protected void onPause()
	 {
		 super.onPause();
		 mUnityPlayer.pause();
		 // A finishing activity quits the player here already. onDestroy also calls quit later.
		 if( isFinishing() )
			 mUnityPlayer.quit();
	 }
	 
	 // Resume Unity
	 @Override protected void onResume()
	 {
		 super.onResume();
		 mUnityPlayer.resume();
	 }
	 
	 @Override public void onConfigurationChanged(Configuration newConfig) {  
		 super.onConfigurationChanged(newConfig);
		 mUnityPlayer.configurationChanged(newConfig);
	 }
	 
	 @Override public void onWindowFocusChanged(boolean hasFocus)
	 {
		 super.onWindowFocusChanged(hasFocus);
		 mUnityPlayer.windowFocusChanged(hasFocus);
	 }
	 
	 /**
	  * Key events go only to the player, and its return value decides whether the event counts as
	  * handled.
	  */
	 @Override public boolean onKeyMultiple (int keyCode, int repeatCount, KeyEvent event)
	 {
		 return mUnityPlayer.onKeyMultiple(keyCode, repeatCount, event);
	 }
	 
	 public boolean onKeyDown(int keyCode, KeyEvent event)
	 {
		 return mUnityPlayer.onKeyDown(keyCode, event);
	 }
	 
	 public boolean onKeyUp(int keyCode, KeyEvent event)
	 {
		 return mUnityPlayer.onKeyUp(keyCode, event);
	 }
	
	/* 콜백 리스너 */
    // callback listener
	OnInAppListener mInAPInformationListener = new OnInAppListener(){
        @Override
        public void OnResultPurchase(String _txid, String _appid, String _pid) {
            // The toast shows a Korean "payment request complete" notice. Unity then receives the
            // three ids joined as "txid : appid : pid".
            Toast.makeText(getApplicationContext(), "결제 요청 완료", Toast.LENGTH_SHORT).show();
            UnityPlayer.UnitySendMessage("KTAndroidManager", "onItemPurchaseComplete", _txid+" : "+_appid+" : "+_pid);
        }

        @Override  
        public void OnResultAPI(String api, Response data) 
        { 
        	String strOut = "";
            // API names are compared ignoring case. Any name other than these two is dropped
            // without reply.
            if (api.equalsIgnoreCase("getBuyDiList"))
            {
                ResDIList mResList   = (ResDIList)data;
                Vector<ResDIListRecord> _mWhole = mResList.getRecord();
                int len = _mWhole.size();
                // With no records, Unity still receives onWholeQuery, but with an empty string.
                if(len > 0)
                {
                    for(int i=0; i< len ; i++) 
                    {
                    	// Each record adds one line of the form "id : title" ending in a newline,
                    	// so two records give two lines.
                    	strOut += _mWhole.get(i).getDiID().toString()+ " : " + _mWhole.get(i).getDiTitle().toString() + "\n";                    	
                    }
                }
                
                UnityPlayer.UnitySendMessage("KTAndroidManager", "onWholeQuery", strOut);
            }
            else if (api.equalsIgnoreCase("getDiDetail"))
            {
                ResDIDetail mResItem = (ResDIDetail) data;
                // Sends a single line of the form "appId : diId : title : price".
                strOut += mResItem.getAppId() + " : " + mResItem.getDiId() + " : " + mResItem.getDiTitle()+" : "+ mResItem.getPrice();
                
                UnityPlayer.UnitySendMessage("KTAndroidManager", "onItemAuthInfo", strOut);
            }
        }

        @Override 
        public void OnError(String code, String message) {
            Log.i(TAG, "OnError=" + code + " : " + message);
            Toast.makeText(KTIAPActivity.this, message, Toast.LENGTH_SHORT).show();
            // Maps the pending command to its failure message. A command with no matching case
            // sends nothing.
            onUnityError(CMD_Type);
        }

        @Override 
        public void OnResultOLDAPI(String id, String filename) {
            Log.i(TAG, "OnResultOLDAPI=" + id +" : " + filename);
            // A result from the old API is reported to Unity as a failure of the pending command.
            onUnityError(CMD_Type);
        }

        @Override 
        public void OnResultFileURL(String id, String receipt) {
        }
    };
    
    //--------------------- For Unity
    public void initAPLib(String licence, String purl, int pport)
	{
		// Set before init, so an error raised during init is reported as onInitFailed.
		CMD_Type = CMD_INIT_APLIB;
		this.init(mInAPInformationListener);
		// Sent as soon as init returns, without waiting for any callback. A later error can still
		// send onInitFailed.
		UnityPlayer.UnitySendMessage("KTAndroidManager", "onInitSuccess", "");
	}
	
	public void ShowToast(Context context, String str) 
	{
		// Any exception from building or showing the toast is caught and only printed.
		try {
			Toast toast = Toast.makeText(context, str, Toast.LENGTH_LONG);
			toast.show();
		} 
		catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	public void popPurchaseDlgWrapper(final String aID, final String pID) 
	{
		// Set on the calling thread before the library call is posted. A failure callback can
		// therefore arrive only after the command has been recorded.
		CMD_Type = CMD_PURCHASE_DLG;
	    runOnUiThread(new Runnable() {
	        @Override
	        public void run() {
	        	KTIAPActivity.this.purchase(aID, pID);
	        }
	    });
	}
	
	public void sendItemAuthWrapper(final String aID, final String pID) 
	{
		CMD_Type = CMD_ITEM_AUTH;
		runOnUiThread(new Runnable() {
	        @Override
	        public void run() {
	        	KTIAPActivity.this.getDIInformation(aID, pID);
	        }
	    });
	}
	
	public void sendItemWholeAuthWrapper(final String aID) 
	{
		CMD_Type = CMD_ITEM_WHOLE_AUTH;
		runOnUiThread(new Runnable() {
	        @Override
	        public void run() {
	        	KTIAPActivity.this.getDIPurchaseList(aID);
	        }
	    });
	}
	
	/**
	 * CMD_NONE, CMD_ITEM_USE and any value without a case send nothing to Unity. Only the log line
	 * is written.
	 */
	public void onUnityError(int iType)
	{
		Log.i("KTAndroidManager", "onUnityError:"+iType);
		switch(iType)
		{
			case CMD_INIT_APLIB:		UnityPlayer.UnitySendMessage("KTAndroidManager", "onInitFailed", "");		break;
			case CMD_PURCHASE_DLG:		UnityPlayer.UnitySendMessage("KTAndroidManager", "onPurchaseFailed", "");	break;
			case CMD_ITEM_AUTH:			UnityPlayer.UnitySendMessage("KTAndroidManager", "onItemAuthFailed", "");	break;
			case CMD_ITEM_WHOLE_AUTH:	UnityPlayer.UnitySendMessage("KTAndroidManager", "onItemWholeAuthFailed", "");	break;
		}
	}
}
