// Stand-in for the DianJin SDK's offer wall state listener. Not DianJin's code.
package com.nd.dianjin.listener;

public interface OfferWallStateListener {
	void onOfferWallState(int code);
}
