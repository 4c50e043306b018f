/*
 * Reads device values for the Unity game through the activity Unity currently shows: the line-1
 * phone number from the telephony service, the Settings.Secure ANDROID_ID, and the language code
 * of the resources' configuration locale. Each getter logs its result under TAG only when debug is
 * true.
 */
package com.lantatra.Util;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.util.Locale;

public class AndroidUtilities {
	static String TAG = "AndroidUtilities";

	/**
	 * Every getter goes through this, so all of them need UnityPlayer.currentActivity to be set
	 * when called.
	 */
	private static Activity getActivity(){
    	return UnityPlayer.currentActivity;	
    }

	public static String getPhoneNumber(boolean debug)
	{
		TelephonyManager mTelephonyMgr;
		mTelephonyMgr = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
		if(debug)
		{
			Log.i(TAG,"getPhoneNumber:"+mTelephonyMgr.getLine1Number());	
		}
		return mTelephonyMgr.getLine1Number();	// 获取本机号码 		
	}
	
	public static String getAndroidID(boolean debug)
	{
		String androidID=Settings.Secure.getString(getActivity().getContentResolver(),Settings.Secure.ANDROID_ID);
		if(debug)
		{
			Log.i(TAG,"getAndroidID:"+androidID);	
		}
		return androidID;
	}
	
	public static String getLanguage(boolean debug)
	{
		Locale systemLocale = getActivity().getResources().getConfiguration().locale;
        String strLanguage = systemLocale.getLanguage();
        if(debug)
		{
			Log.i(TAG,"getLanguage:"+strLanguage);	
		}
        return strLanguage;
	}
	
}
