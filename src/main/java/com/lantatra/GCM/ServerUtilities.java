package com.lantatra.GCM;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;
import com.lantatra.GunStrike.R;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

/**
 * Helper class used to communicate with the demo server.
 */
public final class ServerUtilities {

    /**
     * With these values a failing register makes 5 posts and sleeps 4 times. A base of 2500 ms
     * gives 2500+5000+10000+20000 = 37500 ms of waiting before it returns false.
     */
    private static final int MAX_ATTEMPTS = 5;
    private static final int BACKOFF_MILLI_SECONDS = 2000;
    static final Random random = new Random();

    /**
     * Defaults used until setParams is called. They are sent only to the useBlueBerryServer
     * endpoint.
     */
    static String _gameID = "1000"; // game id
    static String _marketID = "0";
    static String _isPaid = "0";
    static String _gameVer = "10"; // game version

    public static void setParams(String gameID, String marketID, String isPaid, String gameVer)
    {
    	_gameID = gameID;
    	_marketID = marketID;
    	_isPaid = isPaid;
    	_gameVer = gameVer;
    }

    /**
     * Register this account/device pair within the server.
     *
     * @return whether the registration succeeded or not.
     */
    public static boolean register(final Context context, final String regId, final boolean reRegister) 
    {
    	// Posts and sleeps on the calling thread; GCMIntentService calls it from onRegistered.
    	if(CommonUtilities.logDebug)
    		Log.i(CommonUtilities.TAG, "registering device (regId = " + regId + ")");
    	
        String serverUrl = CommonUtilities.REGISTER_SERVER_URL;
        Map<String, String> params = new HashMap<String, String>();
        // Two payload shapes: the useBlueBerryServer endpoint gets game and device fields with the
        // id as "pushID", and the other endpoint gets only "regId".
        if(CommonUtilities.useBlueBerryServer)
        {
        	TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        	// getLine1Number can return null. post then appends it as the text "null".
        	String _phoneNum = tm.getLine1Number();
        	String _phoneModel = Build.MODEL;
        	
        	params.put("gameID", _gameID);
            params.put("marketID", _marketID);
            params.put("isPaid", _isPaid);
            params.put("phoneNum", _phoneNum);
            params.put("phoneModel", _phoneModel);
            params.put("pushID", regId);
            params.put("gameVer", _gameVer);
            
            if(CommonUtilities.logDebug)
            {
            Log.i(CommonUtilities.TAG, "register params: gameID=" + _gameID  
            		+ ",marketID=" + _marketID 
            		+ ",isPaid=" + _isPaid 
            		+ ",phoneNum=" + _phoneNum 
            		+ ",_phoneModel=" + _phoneModel
            		+ ",gameVer=" + _gameVer
                    + ",pushID=" + regId);
            }
        }
        else
        {
	        params.put("regId", regId);
        }
        

        // Random jitter of 0–999 ms on top of the 2000 ms base.
        long backoff = BACKOFF_MILLI_SECONDS + random.nextInt(1000);
        
        
        // Once GCM returns a registration id, we need to register on our server
        // As the server might be down, we will retry it a couple
        // times.
        for (int i = 1; i <= MAX_ATTEMPTS; i++) {
        	if(CommonUtilities.logDebug)
        		Log.d(CommonUtilities.TAG, "Attempt #" + i + " to register");
            try {
            	if(CommonUtilities.logDebug)
            	{
	                String message = context.getString(R.string.server_registering, i, MAX_ATTEMPTS);
	                Log.i(CommonUtilities.TAG,message);
            	}
                post(serverUrl, params);
                // With reRegister true the post is repeated but the registered-on-server flag is
                // left unchanged.
                if(reRegister==false)
               		GCMRegistrar.setRegisteredOnServer(context, true);
                
                if(CommonUtilities.logDebug)
                {
                String message = context.getString(R.string.server_registered);
                Log.i(CommonUtilities.TAG,message);
                }
                return true;
            } 	
            catch (IOException e) {
                // Here we are simplifying and retrying on any error; in a real
                // application, it should retry only on unrecoverable errors
                // (like HTTP error code 503).
            	if(CommonUtilities.logDebug)
            		Log.e(CommonUtilities.TAG, "Failed to register on attempt " + i, e);
                // No sleep after the last attempt.
                if (i == MAX_ATTEMPTS) {
                    break;
                }
                try {
                	if(CommonUtilities.logDebug)
                		Log.d(CommonUtilities.TAG, "Sleeping for " + backoff + " ms before retry");
                    Thread.sleep(backoff);
                } catch (InterruptedException e1) {
                    // Activity finished before we complete - exit.
                	if(CommonUtilities.logDebug)
                		Log.d(CommonUtilities.TAG, "Thread interrupted: abort remaining retries!");
                    // Restores the interrupt status for the caller. Returns false without touching
                    // the registered flag.
                    Thread.currentThread().interrupt();
                    return false;
                }
                // increase backoff exponentially
                backoff *= 2;
            }
        }
        
        if(CommonUtilities.logDebug)
        {
        	String message = context.getString(R.string.server_register_error, MAX_ATTEMPTS);
        	Log.i(CommonUtilities.TAG,message);
        }
        
        return false;
    }

    /**
     * Unregister this account/device pair within the server.
     */
    public static void unregister(final Context context, final String regId) {
    	if(CommonUtilities.logDebug)
    		Log.i(CommonUtilities.TAG, "unregistering device (regId = " + regId + ")");
        // For this server no request is sent; only the local flag is cleared.
        if(CommonUtilities.useBlueBerryServer)
        {
        	// blueberry server need not unregister;
            GCMRegistrar.setRegisteredOnServer(context, false);
            
            if(CommonUtilities.logDebug)
        	{
            String message = context.getString(R.string.server_unregistered);
            Log.i(CommonUtilities.TAG,message);
            }
        }
        else
        {
	        String serverUrl = CommonUtilities.UNREGISTER_SERVER_URL;
	        Map<String, String> params = new HashMap<String, String>();
	        params.put("regId", regId);
	        try {
	            post(serverUrl, params);
	            // The flag is cleared only after a successful post. On IOException it stays set.
	            GCMRegistrar.setRegisteredOnServer(context, false);
	            
	            if(CommonUtilities.logDebug)
	        	{
	            String message = context.getString(R.string.server_unregistered);
	            Log.i(CommonUtilities.TAG,message);
	            }
	        } 
	        
	        catch (IOException e) {
	            // At this point the device is unregistered from GCM, but still
	            // registered in the our server.
	            // We could try to unregister again, but it is not necessary:
	            // if the server tries to send a message to the device, it will get
	            // a "NotRegistered" error message and should unregister the device.
	        	if(CommonUtilities.logDebug)
	        	{
	            String message = context.getString(R.string.server_unregister_error);
	            Log.i(CommonUtilities.TAG,message);
	        	}
	        }
        }
    }

    /**
     * Issue a POST request to the server.
     *
     * @param endpoint POST address.
     * @param params request parameters.
     *
     * @throws IOException propagated from POST.
     */
    private static void post(String endpoint, Map<String, String> params) throws IOException {
        URL url;
        try {
            url = new URL(endpoint);
        } catch (MalformedURLException e) {
            // A malformed URL becomes an unchecked IllegalArgumentException. The IOException retry
            // loop in register does not catch it, so it propagates to the caller.
            throw new IllegalArgumentException("invalid url: " + endpoint);
        }
        StringBuilder bodyBuilder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        // constructs the POST body using the parameters
        while (iterator.hasNext()) {
            Map.Entry<String, String> param = iterator.next();
            // Keys and values are URL-encoded as UTF-8. Entry order follows the HashMap, so it is
            // not fixed.
            bodyBuilder.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
            if (iterator.hasNext()) {
                bodyBuilder.append('&');
            }
        }
        String body = bodyBuilder.toString();
        if(CommonUtilities.logDebug)
        	Log.v(CommonUtilities.TAG, "Posting '" + body + "' to " + url);
        // Uses the platform default charset, which is UTF-8 on Android, matching the declared
        // Content-Type.
        byte[] bytes = body.getBytes();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            // The length must be the byte count written, not body.length(). Multi-byte characters
            // make the two differ.
            conn.setFixedLengthStreamingMode(bytes.length);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded;charset=UTF-8");
            // post the request
            OutputStream out = conn.getOutputStream();
            out.write(bytes);
            out.close();
            // handle the response
            int status = conn.getResponseCode();
            // Any status but 200, including other 2xx codes, is treated as a failure and retried
            // by register.
            if (status != HttpURLConnection.HTTP_OK) {
              throw new IOException("Post failed with error code " + status);
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
