// Stand-in for the DianJin SDK's award listener. Not DianJin's code.
package com.nd.dianjin.listener;

public interface AppActivatedListener {
	void onAppActivatedResponse(int responseCode, Float money);
}
