/*
 * Receives GCM library callbacks for the plugin's sender id and relays each lifecycle event to the
 * Unity object GCMAndroidManager through UnitySendMessage, using a method named after the
 * callback. A new registration id also goes to ServerUtilities.register. Unregistering reaches the
 * push server only when the server flag is set. A message becomes a notification only while the
 * game is not in the foreground.
 */
package com.lantatra.GCM;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;
import com.unity3d.player.UnityPlayer;

/**
 * IntentService responsible for handling GCM messages.
 */
public class GCMIntentService extends GCMBaseIntentService {

    @SuppressWarnings("hiding")
    private static final String TAG = "GCMPlugin";

    public GCMIntentService() {
        // SENDER_ID is read when the system constructs the service, so the base class gets
        // whatever value CommonUtilities holds at that moment.
        super(CommonUtilities.SENDER_ID);
    }


    @Override
    protected void onRegistered(Context context, String registrationId) {
    	if(CommonUtilities.logDebug)
    		Log.i(TAG, "Device registered: regId = " + registrationId);
    	UnityPlayer.UnitySendMessage("GCMAndroidManager", "onRegistered", registrationId);
    	// With reRegister false, a successful post sets the server flag that registerGCM and
    	// onUnregistered check. The call blocks for up to five attempts, sleeping longer after
    	// each failure.
    	ServerUtilities.register(context, registrationId, false);
    }

    @Override
    protected void onUnregistered(Context context, String registrationId) {
    	if(CommonUtilities.logDebug)
    		Log.i(TAG, "Device unregistered");
    	UnityPlayer.UnitySendMessage("GCMAndroidManager", "onUnregistered", registrationId);
        if (GCMRegistrar.isRegisteredOnServer(context)) {
            ServerUtilities.unregister(context, registrationId);
        } else {
            // This callback results from the unregister call made when the
            // device was not registered on the server.
        	if(CommonUtilities.logDebug)
        		Log.i(TAG, "Ignoring unregister callback");
        }
    }

    @Override
    protected void onMessage(Context context, Intent intent) {
    	// A plain string with no "##" becomes both the title and the body of the notification.
    	String message = intent.getStringExtra("message");
    	if(CommonUtilities.logDebug)
            Log.i(TAG, "Received message=" + message);
    	
    	// A notification is posted only for a push with a message, while the game is not in the
    	// foreground. Otherwise the message is logged and nothing else.
    	boolean isForeground = CommonUtilities.checkAppIsForeground(context);
    	
    	if(isForeground == false && message != null)
    	{
    		CommonUtilities.generateNotification(context, message,CommonUtilities.msgTitle);
    	}
    }

    @Override
    protected void onDeletedMessages(Context context, int total) {
    	if(CommonUtilities.logDebug)
    		Log.i(TAG, "Received deleted messages notification=" + total);
    	UnityPlayer.UnitySendMessage("GCMAndroidManager", "onDeletedMessages", "Received deleted messages notification=" + total);
    }

    @Override
    public void onError(Context context, String errorId) {
    	if(CommonUtilities.logDebug)
    		Log.i(TAG, "Received error: " + errorId);
    	UnityPlayer.UnitySendMessage("GCMAndroidManager", "onError", "Received error: " + errorId);
    }

    @Override
    protected boolean onRecoverableError(Context context, String errorId) {
        // log message
        if(CommonUtilities.logDebug)
        	Log.i(TAG, "Received recoverable error: " + errorId);
        UnityPlayer.UnitySendMessage("GCMAndroidManager", "onRecoverableError", "Received recoverable error: " + errorId);
        // The base class's answer decides whether the library retries.
        return super.onRecoverableError(context, errorId);
    }
}
