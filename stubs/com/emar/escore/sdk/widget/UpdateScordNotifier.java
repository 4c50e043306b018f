// Stand-in for the Yijifen SDK's point listener. Not Yijifen's code.
package com.emar.escore.sdk.widget;

public interface UpdateScordNotifier {
	void updateScoreSuccess(int type, int currentScore, int changeScore, String unitName);

	void updateScoreFailed(int type, int code, String message);
}
