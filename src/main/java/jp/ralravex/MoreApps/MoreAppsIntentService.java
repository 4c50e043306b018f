package jp.ralravex.MoreApps;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reports in the background to the MoreApps server that the wall of the zone given as the
 * "MoreAppsZoneId" extra was opened.
 */
public class MoreAppsIntentService extends IntentService {
	
	public MoreAppsIntentService() {
		super("MoreAppsIntentService");
	}
	
	@Override
	protected void onHandleIntent(Intent intent) {
		String zoneId = intent.getStringExtra("MoreAppsZoneId");
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(MoreAppsConfig.SERVER_URL + "open?zone=" + Uri.encode(zoneId)).openConnection();
			int returnCode = conn.getResponseCode();
			if (MoreAppsConfig.DEBUG) {
				Log.d("MoreApps", "Open report for zone " + zoneId + " : code=" + returnCode);
			}
		} catch (IOException e) {
			Log.d("MoreApps", "Failed to report open for zone " + zoneId, e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
