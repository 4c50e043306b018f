/*
 * Builds KakaoTalk app links for the running Unity activity. A single shared instance runs the
 * same steps in both of its public methods. It packs Android metadata, looks up the package's
 * label and version, and checks that KakaoTalk can take the intent. Then it either returns the
 * link string on the caller's thread or opens the link on the UI thread. When KakaoTalk is
 * missing, both methods post an alert and stop.
 */
package com.lantatra.KaKaoLink;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.lantatra.GunStrike.R;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

/**
 * Singleton whose package fields are rewritten on every call, so the values seen are those of the
 * latest call.
 */
public class KaKaoUtilities {
    private static final String TAG = "KaKaoLink";

    /**
     * Charset name passed through to both KakaoLink calls.
     */
    private String encoding = "UTF-8";
    PackageManager pm;
    /**
     * Stays null until a lookup succeeds. After a failed lookup it keeps whatever an earlier call
     * stored.
     */
    ApplicationInfo ai;
    PackageInfo pi;
    String pn;

    private static KaKaoUtilities _instance = null;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     * There is no locking around the check.
     */
    public static KaKaoUtilities instance()
    {
        if (_instance == null)
            _instance = new KaKaoUtilities();
        return _instance;
    }

    /**
     * Every method depends on Unity having set a current activity. If it has not, each call here
     * returns null and the callers fail on their first use of it.
     */
    private Activity getActivity(){
        return UnityPlayer.currentActivity;
    }

    /**
     * Runs synchronously on the calling thread. It returns the link from KakaoLink, or null when
     * KakaoTalk is not available. In that case the alert is only posted to the UI thread.
     */
    public String getKakaoAppLink(String linkUrl, String message, String appName,boolean debug){
        String url = null;
    	if(debug){
            Log.i(TAG,"sendAppData: url = "+ linkUrl);
            Log.i(TAG,"sendAppData: message = "+ message);
            Log.i(TAG,"sendAppData: installUrl = "+ appName);
        }

        ArrayList<Map<String, String>> metaInfoArray = new ArrayList<Map<String, String>>();

        // Hashtable rejects null values, so a null appName throws NullPointerException here. The
        // capacity of 1 only sets the starting size, and the table grows to hold all four keys.
        Map<String, String> metaInfoAndroid = new Hashtable<String, String>(1);
        metaInfoAndroid.put("os", "android");
        metaInfoAndroid.put("devicetype", "phone");
        metaInfoAndroid.put("installurl", appName);
        metaInfoAndroid.put("executeurl", "KaKaoLink://starActivity");
        metaInfoArray.add(metaInfoAndroid);

		
        KakaoLink kakaoLink = KakaoLink.getLink(getActivity().getApplicationContext());

        pm = getActivity().getPackageManager();
        pn = getActivity().getPackageName();

        // A missing package only prints the stack trace. The ternaries below then fall back to the
        // app_name resource and an empty version string.
        try {
            ai = pm.getApplicationInfo(pn, 0);
            pi = pm.getPackageInfo(pn, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

		/*
		 *	메시지 보내기
		 */
        // 카카오톡이 설치되어 있는지 확인
        if (!kakaoLink.isAvailableIntent()) {
            alert("Not installed KakaoTalk.", (ai != null) ? (String)pm.getApplicationLabel(ai) : getActivity().getString(R.string.app_name));
            // Returns null here, which is the same value the caller gets if the link could not be
            // built.
            return url;
        }
        url = kakaoLink.getKakaoAppLink(getActivity(), linkUrl, message, pn, (pi != null) ? pi.versionName : "", (ai != null) ? (String)pm.getApplicationLabel(ai) : getActivity().getString(R.string.app_name), encoding, metaInfoArray);
        if(debug)
            Log.i(TAG, "getKakaoAppLink: Link = "+url);
        return url;
    }
    
    /**
     * Returns at once and does all the work later on the UI thread. The link is opened rather than
     * returned, so the caller never learns the outcome. The anonymous class reads the parameters
     * directly, which needs them to be effectively final.
     */
    public void sendAppData(String linkUrl, String message, String installUrl, boolean debug){
    	Log.i(TAG, "KaKaoUtilities() sendAppData");
    	
        // UI 스레드에서 실행한다.
    	getActivity().runOnUiThread(new Runnable() {	
			@Override
			public void run() {
				
				if(debug){
		            Log.i(TAG,"sendAppData: url = "+ linkUrl);
		            Log.i(TAG,"sendAppData: message = "+ message);
		            Log.i(TAG,"sendAppData: installUrl = "+ installUrl);
		        }

		        ArrayList<Map<String, String>> metaInfoArray = new ArrayList<Map<String, String>>();

		        // As above, a null installUrl makes Hashtable.put throw, but the error now happens
		        // inside the UI-thread runnable.
		        Map<String, String> metaInfoAndroid = new Hashtable<String, String>(1);
		        metaInfoAndroid.put("os", "android");
		        metaInfoAndroid.put("devicetype", "phone");
		        metaInfoAndroid.put("installurl", installUrl);
		        metaInfoAndroid.put("executeurl", "KaKaoLink://starActivity");
		        metaInfoArray.add(metaInfoAndroid);
		
		        KakaoLink kakaoLink = KakaoLink.getLink(getActivity().getApplicationContext());
		        
		        pm = getActivity().getPackageManager();
		        pn = getActivity().getPackageName();
		        
		        try {
		            ai = pm.getApplicationInfo(pn, 0);
		            pi = pm.getPackageInfo(pn, 0);
		        } catch (PackageManager.NameNotFoundException e) {
		            e.printStackTrace();
		        }
		        
		        /*
		         *	메시지 보내기
		         */
		        // 카카오톡이 설치되어 있는지 확인
		        if (!kakaoLink.isAvailableIntent()) {
		        	alert("Not installed KakaoTalk.", (ai != null) ? (String)pm.getApplicationLabel(ai) : getActivity().getString(R.string.app_name));
		            return;
		        }
		        
		        // Same arguments as in getKakaoAppLink, but it opens the link instead of returning
		        // it.
		        kakaoLink.openKakaoAppLink(getActivity(), linkUrl, message, pn, (pi != null) ? pi.versionName : "", (ai != null) ? (String)pm.getApplicationLabel(ai) : getActivity().getString(R.string.app_name), encoding, metaInfoArray);
		        
			}
		});	
    }
    
    /**
     * The OK button has no listener, so it only dismisses the dialog. The dialog is shown on the
     * UI thread, whichever thread calls.
     */
    private void alert(final String message, final String title) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(getActivity()).setIcon(android.R.drawable.ic_dialog_alert).setTitle(title).setMessage(
                        message).setPositiveButton(android.R.string.ok, null).create().show();
            }
        });
    }
    
}
