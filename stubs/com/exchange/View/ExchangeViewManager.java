// Stand-in for the Umeng exchange SDK's app exchange: with no parent it opens a plain dialog.
// Not Umeng's code and lists no apps.
package com.exchange.View;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ViewGroup;

public class ExchangeViewManager {
	public void addView(Activity activity, ViewGroup parent, int type, String[] keywords) {
		if (parent == null) {
			new AlertDialog.Builder(activity).setTitle("Exchange").setPositiveButton(android.R.string.ok, null).show();
		}
	}
}
