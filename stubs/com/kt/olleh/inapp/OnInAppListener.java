// Stand-in for the KT store SDK's result listener. Not KT's code.
package com.kt.olleh.inapp;

import com.kt.olleh.inapp.net.Response;

public interface OnInAppListener {
	void OnResultPurchase(String txid, String appid, String pid);

	void OnResultAPI(String api, Response data);

	void OnError(String code, String message);

	void OnResultOLDAPI(String id, String filename);

	void OnResultFileURL(String id, String receipt);
}
