// Stand-in for the Adwo SDK's banner listener. Not Adwo's code.
package com.adwo.adsdk;

public interface AdListener {
	void onReceiveAd(AdwoAdView view);

	void onFailedToReceiveAd(AdwoAdView view, ErrorCode errorCode);
}
