/*
 * Holds the plugin's settings as mutable public statics that GCMUtilities.init overwrites, plus
 * helpers used by GCMIntentService and the Unity bridge. Push text is split on "##" by
 * parseMessage and shown by generateNotification. checkAppIsForeground lets the service skip
 * notifying while the game is in front. displayMessage broadcasts on an action built from the
 * package name, and GCMUtilities listens for that action.
 */
package com.lantatra.GCM;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lantatra.GunStrike.R;

import java.util.List;

/**
 * Shared settings and helpers for the GCM plugin.
 */
public final class CommonUtilities {
	public static boolean useBlueBerryServer = false;
	
	public static boolean logDebug = true;
	
    // give your server registration url here
    public static String REGISTER_SERVER_URL = useBlueBerryServer ? "http://push.example:50008/InsertUserInfo.asp" : "http://192.168.11.2:8080/gcm-demo/register";
    /**
     * These ternaries and the one for SENDER_ID run once, at class initialization, while
     * useBlueBerryServer is still false, so they start with the second choice. Changing the flag
     * later does not recompute them, which is why init assigns each value directly.
     */
    public static String UNREGISTER_SERVER_URL = useBlueBerryServer ? "http://push.example:50008/InsertUserInfo.asp" : "http://192.168.11.2:8080/gcm-demo/unregister";

    // Google project id
    public static String SENDER_ID = useBlueBerryServer ? "BLUEBERRY_SENDER_ID" : "DEMO_SENDER_ID";

    /**
     * Tag used on log messages.
     */
    public static final String TAG = "GCMPlugin";

    /**
     * Callers prepend the package name, so for package a.b the full action is a.b.DISPLAY_MESSAGE.
     */
    public static final String DISPLAY_MESSAGE_ACTION =
            ".DISPLAY_MESSAGE";
    public static final String EXTRA_MESSAGE = "message";

    /**
     * Notifies UI to display a message.
     * <p>
     * This method is defined in the common helper because it's used both by
     * the UI and the background service.
     *
     * @param context application's context.
     * @param message message to be displayed.
     */
    public static void displayMessage(Context context, String message) {
        Intent intent = new Intent(context.getPackageName() + DISPLAY_MESSAGE_ACTION);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }
    
    
    public static int msgNone = -1;
    public static int msgType = 0;
    public static int msgTitle = 1;
    public static int msgBody = 2;
    public static int msgValue = 3;
    
    /**
     * Returns field number tag of the message split on "##", or the whole message for msgNone or
     * for a tag past the last field. For example, "1##Sale##Half off" gives "Sale" for msgTitle
     * and "Half off" for msgBody, while "hello" gives "hello" for any tag.
     */
    public static String parseMessage(String message, int tag)
    {
    	if(tag != msgNone)
	    {
    		String[] str = message.split("##");
	    	if(tag  < str.length)
	    	{
	    		return str[tag];
	    	}
	    }
    	
    	return message;
    }
    
    public static void generateNotification(Context context, String message, int tag) 
    {
        // Title and body each fall back to the full message when it has too few fields, so a plain
        // text push shows the same text twice.
        String title = parseMessage(message, msgTitle);
        String body = parseMessage(message, msgBody);
        
        int icon = R.drawable.app_icon;
        long when = System.currentTimeMillis();
        
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification(icon, body, when);
        Intent notificationIntent = new Intent();
        notificationIntent.setComponent(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent());
        // Pointing at the launcher activity with CLEAR_TOP and SINGLE_TOP brings a running game to
        // the front instead of stacking a new copy of its activity.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
			    					  Intent.FLAG_ACTIVITY_SINGLE_TOP);
        
        PendingIntent intent = PendingIntent.getActivity(context, 0, notificationIntent, 0);

        notification.setLatestEventInfo(context, title, body, intent);
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // The id is fixed at 0, so each new push replaces the previous notification rather than
        // adding another, and AUTO_CANCEL removes it when tapped.
        notificationManager.notify(0, notification);
    }
    
    /**
     * Returns true at the first process named exactly the package name, whatever its importance;
     * suffixed process names do not match.
     */
    public static boolean checkAppIsAlive(Context context)
    {
        // Check if app is alive
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
        String package_name = context.getPackageName();
        
        for (int i = 0; i < procInfos.size(); i++) 
		{
        	ActivityManager.RunningAppProcessInfo rapi = procInfos.get(i); 
			if(rapi.processName.equals(package_name))
			{
				if(CommonUtilities.logDebug)
    			    Log.i(CommonUtilities.TAG, "onMessage: check package " + package_name + " status: " + rapi.importance);
				return true;
			}
		}
        return false;
    }
    
    /**
     * Unlike checkAppIsAlive, a matching process that is not at IMPORTANCE_FOREGROUND does not end
     * the scan, so the result is true only for a foreground match.
     */
    public static boolean checkAppIsForeground(Context context)
    {
        // Check if app is in the foreground
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
        String package_name = context.getPackageName();
        
        for (int i = 0; i < procInfos.size(); i++) 
		{
        	ActivityManager.RunningAppProcessInfo rapi = procInfos.get(i); 
			if(rapi.processName.equals(package_name))
			{
				if(CommonUtilities.logDebug)
    			    Log.i(CommonUtilities.TAG, "onMessage: check package " + package_name + " status: " + rapi.importance);
				if(rapi.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
					return true;
			}
		}
        return false;
    }	
}
