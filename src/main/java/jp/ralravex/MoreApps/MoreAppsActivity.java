package jp.ralravex.MoreApps;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

/**
 * The offer wall of the zone given as the "MoreAppsZoneId" extra: its page is fetched from the
 * MoreApps server and shown in a WebView.
 */
public class MoreAppsActivity extends Activity implements AsyncFetchPageTaskCallback {
	
	private WebView webView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		setContentView(webView);
		
		String zoneId = getIntent().getStringExtra("MoreAppsZoneId");
		new AsyncFetchPageTask(this, this).execute(MoreAppsConfig.SERVER_URL + "page?zone=" + Uri.encode(zoneId));
	}
	
	public void onSuccessFetchPage(String html) {
		webView.loadDataWithBaseURL(MoreAppsConfig.SERVER_URL, html, "text/html", "UTF-8", null);
	}
	
	public void onFailedFetchPage() {
		Toast.makeText(this, "Failed to load the page.", Toast.LENGTH_SHORT).show();
		finish();
	}
}
