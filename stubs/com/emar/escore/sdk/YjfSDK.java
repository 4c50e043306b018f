// Stand-in for the Yijifen score wall SDK: a point ledger that starts at 0. Only a test's own call
// to award adds points, and the notifier hears it as type 3. Not Yijifen's code.
package com.emar.escore.sdk;

import android.app.Activity;

import com.emar.escore.sdk.widget.UpdateScordNotifier;

public class YjfSDK {
	public static final String UNIT = "points";
	private static int score;
	private static UpdateScordNotifier notifier;

	private YjfSDK(UpdateScordNotifier notifier) {
		YjfSDK.notifier = notifier;
	}

	public static YjfSDK getInstance(Activity activity, UpdateScordNotifier notifier) {
		return new YjfSDK(notifier);
	}

	/** Only tests call this: the user earned points on the wall. */
	public static void award(int points) {
		score += points;
		if (notifier != null) {
			notifier.updateScoreSuccess(3, score, points, UNIT);
		}
	}

	public void initInstance(String appId, String appKey, String devKey, String channel) {
		notifier.updateScoreSuccess(0, score, 0, UNIT);
	}

	public void recordAppClose() {
		notifier = null;
	}

	/** Used by ScoreWallSDK: the balance now. */
	public static int score() {
		return score;
	}

	/** Used by ScoreWallSDK: spends points when there are enough. */
	public static boolean spend(int points) {
		if (points > score) {
			return false;
		}
		score -= points;
		return true;
	}
}
