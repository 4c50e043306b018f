/*
 * Fetches a page's text with an HTTP GET on a background thread while a spinner dialog that cannot
 * be cancelled is shown, then passes the outcome to an AsyncFetchPageTaskCallback. onPreExecute
 * shows the dialog and doInBackground downloads the page. onPostExecute dismisses the dialog and
 * calls onSuccessFetchPage with the text, or onFailedFetchPage when the result is null.
 */
package jp.ralravex.MoreApps;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class AsyncFetchPageTask extends AsyncTask<String, Void, String> {
	
	AsyncFetchPageTaskCallback callback;
	ProgressDialog progressDialog;
	
	/**
	 * The dialog is built here from the given Context, but it is shown only when the task is
	 * executed.
	 */
	public AsyncFetchPageTask(Context context, AsyncFetchPageTaskCallback callback) {
		this.callback = callback;
		
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("ネットワーク接続中...");
    	progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    	progressDialog.setCancelable(false);
	}
	
	@Override
    public void onPreExecute() {
		progressDialog.show();
    }
	
	@Override
    public void onProgressUpdate(Void... values) {
    }
	
	
	// ウェブから取得
	@Override
	protected String doInBackground(String... params) {
	    String src = null;
		// With no URL argument, or a malformed one, the result stays null and the callback reports
		// a failure.
		if (params != null && params.length >= 1) {
			URL url;
			try {
				url = new URL(params[0]);
			} catch (MalformedURLException e) {
				Log.d("MoreApps", "invalid URL : " + params[0], e);
				return null;
			}
			
			HttpURLConnection conn = null;
			
			try {
				conn = (HttpURLConnection) url.openConnection();
				conn.setRequestMethod("GET");
				conn.setRequestProperty("Connection", "close");
				conn.setFixedLengthStreamingMode(0);
				conn.connect();
				int returnCode = conn.getResponseCode();
				Log.d("MoreApps", "Responce code : " + returnCode);
				// A non-200 code is only logged; the body is still read and, if reading succeeds,
				// passed on as a success.
				if (returnCode != HttpURLConnection.HTTP_OK) {
					Log.e("MoreApps", "HTTP GET Error : code=" + returnCode);
				}
				
				src = new String(readContent(conn));
				
			} catch (IOException e) {
				// Any I/O failure leaves src null, and the connection is still disconnected in the
				// finally block.
				Log.d("MoreApps", "Failed to get content : " + url, e);
				
			} finally {
				if (conn != null) {
					try {
						conn.disconnect();
					} catch (Exception e) {
					}
				}
			}
		}
		
		return src;
	}
	

	// Read the connection's content into a String
	private String readContent(HttpURLConnection conn) throws IOException {
		
		InputStream is = new BufferedInputStream(conn.getInputStream());
		
		// A known Content-Length presizes the buffer; an unknown length, reported as -1, falls
		// back to the default size.
		int length = conn.getContentLength();
		ByteArrayOutputStream os;
		if (length > 0) {
			os = new ByteArrayOutputStream(length);
		} else {
			os = new ByteArrayOutputStream();
		}
		
		byte[] buff = new byte[1024 * 10];
		int readLen = 0;
		
		while ((readLen = is.read(buff)) != -1) {
			if (readLen > 0) {
				os.write(buff, 0, readLen);
			}
		}
		
		// The bytes are decoded with the platform's default charset.
		return new String(os.toByteArray());
	}
	
	
	@Override
	protected void onPostExecute(String result) {
		progressDialog.dismiss();
	    if (result == null) {
	    	callback.onFailedFetchPage();
	    } else {
	    	callback.onSuccessFetchPage(result);
	    }
	}

}
