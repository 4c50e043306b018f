// Stand-in for the Yijifen SDK's score wall: a plain dialog, and the ledger of YjfSDK. Not
// Yijifen's code.
package com.emar.escore.scorewall;

import android.app.Activity;
import android.app.AlertDialog;

import com.emar.escore.sdk.YjfSDK;
import com.emar.escore.sdk.widget.UpdateScordNotifier;

public class ScoreWallSDK {
	private final Activity activity;
	private final UpdateScordNotifier notifier;

	private ScoreWallSDK(Activity activity, UpdateScordNotifier notifier) {
		this.activity = activity;
		this.notifier = notifier;
	}

	public static ScoreWallSDK getInstance(Activity activity, UpdateScordNotifier notifier) {
		return new ScoreWallSDK(activity, notifier);
	}

	public void showAdlist() {
		new AlertDialog.Builder(activity).setTitle("Score wall").setMessage(YjfSDK.score() + " " + YjfSDK.UNIT)
				.setPositiveButton(android.R.string.ok, null).show();
	}

	public void getScore() {
		notifier.updateScoreSuccess(1, YjfSDK.score(), 0, YjfSDK.UNIT);
	}

	public void consumeScore(int points) {
		if (YjfSDK.spend(points)) {
			notifier.updateScoreSuccess(2, YjfSDK.score(), points, YjfSDK.UNIT);
		} else {
			notifier.updateScoreFailed(2, 1, "Not enough points");
		}
	}
}
