/*
 * Unity-facing singleton whose methods act on UnityPlayer.currentActivity. init writes the shared
 * settings into CommonUtilities and must run before registerGCM, whose null checks and GCM calls
 * read those settings. registerGCM also registers a receiver that destroy later removes.
 * Registration results arrive asynchronously in GCMIntentService, not in these methods.
 */
package com.lantatra.GCM;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;
import com.lantatra.Main.WebViewActivity;
import com.unity3d.player.UnityPlayer;

public class GCMUtilities 
{
	private static GCMUtilities _instance; 
	public static GCMUtilities instance()
	{
		if(_instance == null)
		{
			_instance = new GCMUtilities();
		}		
		return _instance;
	}
	
	/**
	 * Read on every call, so each method acts on whatever activity Unity currently holds.
	 */
	private Activity getActivity()
	{
		return UnityPlayer.currentActivity;
	}
	
	public void setParams(String gameID, String marketID, String isPaid, String gameVer)
	{
		ServerUtilities.setParams(gameID, marketID, isPaid, gameVer);
	}
	
	public void init(boolean isBlueBerry, String register_server_url, String unregister_server_url, String sender_id, boolean logDebug )
	{		
		CommonUtilities.useBlueBerryServer = isBlueBerry;
		CommonUtilities.REGISTER_SERVER_URL = register_server_url;
		CommonUtilities.UNREGISTER_SERVER_URL = unregister_server_url;
		CommonUtilities.SENDER_ID = sender_id;		
		// logDebug is assigned before the check below, so the new setting already governs this
		// message.
		CommonUtilities.logDebug = logDebug;
		
		if(CommonUtilities.logDebug)
		{
			Log.i(CommonUtilities.TAG, "GCMUtilities init, : " +
					"useBlueBerryServer:" + CommonUtilities.useBlueBerryServer +
					",REGISTER_SERVER_URL:" + CommonUtilities.REGISTER_SERVER_URL +
					",UNREGISTER_SERVER_URL:" + CommonUtilities.UNREGISTER_SERVER_URL +
					",SENDER_ID:" + CommonUtilities.SENDER_ID);
		}
	}
	
	public void registerGCM(){
	      
	  		// Make sure the server settings were given.
	          checkNotNull(CommonUtilities.REGISTER_SERVER_URL, "REGISTER_SERVER_URL");
	          checkNotNull(CommonUtilities.UNREGISTER_SERVER_URL, "UNREGISTER_SERVER_URL");
	          // Each missing value throws a NullPointerException carrying the field name before
	          // any GCM call is made.
	          checkNotNull(CommonUtilities.SENDER_ID, "SENDER_ID");
	          // Make sure the device has the proper dependencies.
	          GCMRegistrar.checkDevice(getActivity());
	  		
	          // Make sure the manifest was properly set - comment out this line
	          // while developing the app, then uncomment it when it's ready.
	          GCMRegistrar.checkManifest(getActivity());
	  		
	          // Listens on the package name plus DISPLAY_MESSAGE_ACTION, the same action
	          // CommonUtilities.displayMessage broadcasts.
	          getActivity().registerReceiver(mHandleMessageReceiver,
	                  new IntentFilter(getActivity().getPackageName() + CommonUtilities.DISPLAY_MESSAGE_ACTION));
	  		
	          // The branches below only start asynchronous GCM work. A new id reaches
	          // GCMIntentService.onRegistered, and after the unregister branch, onUnregistered
	          // skips the server because its flag is false.
	          final String regId = GCMRegistrar.getRegistrationId(getActivity());
	
	          if (regId.equals("")) {
	              // Automatically registers application on startup.
	              GCMRegistrar.register(getActivity(), CommonUtilities.SENDER_ID);
	          } else {
	              // Device is already registered on GCM, check server.
	              if (GCMRegistrar.isRegisteredOnServer(getActivity())) {
	                  // Skips registration.
	              } else {
	                  // Server registration failed earlier; unregister from GCM
	                  // so that the device registers again.
	                  GCMRegistrar.unregister(getActivity());
	              }
	          }
      	}
	
	public void unregisterGCM(){
      	// Runs asynchronously; the server is told only in GCMIntentService.onUnregistered, and
      	// only if the server flag is set.
      	GCMRegistrar.unregister(getActivity());
	}
	
	
	public void destroy()
    {
		// unregisterReceiver throws when the receiver was never registered, for example when
		// registerGCM did not run. The exception is swallowed so that the GCMRegistrar cleanup
		// below still runs.
		try
		{
			getActivity().unregisterReceiver(mHandleMessageReceiver);
		}
		catch (Exception e)
		{
			
		}
        GCMRegistrar.onDestroy(getActivity().getApplicationContext());
    }
	
	/**
	 * Receives the displayMessage broadcasts while registerGCM has it registered.
	 */
	final BroadcastReceiver mHandleMessageReceiver =
            new BroadcastReceiver() 
    {
        @Override
        public void onReceive(Context context, Intent intent) {
            String newMessage = intent.getExtras().getString(CommonUtilities.EXTRA_MESSAGE);
        }
    };
    
    private void checkNotNull(Object reference, String name) {
        if (reference == null) {
            throw new NullPointerException(name);
        }
    }
    
    public void openWebView(String url)
    {
    	Intent noticeIntent = new Intent(getActivity(), WebViewActivity.class);
    	// The address travels as the "URL" extra, and the activity is started from the current
    	// Unity activity.
    	noticeIntent.putExtra("URL", url);
    	getActivity().startActivity(noticeIntent);
    }
    
    
}
