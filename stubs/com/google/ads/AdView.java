// Stand-in for the AdMob SDK's banner: a plain placeholder view that keeps the request it loads,
// checked with its ad unit id. Not Google's code and shows no ads.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import java.util.ArrayList;

public class AdView extends View {
	private final String adUnitId;
	private a loaded;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adUnitId = adUnitId;
		setMinimumWidth(adSize.width);
		setMinimumHeight(adSize.height);
		setBackgroundColor(Color.DKGRAY);
	}

	public void loadAd(AdRequest request) {
		loaded = new a(null, adUnitId, new ArrayList<String>(request.keywords), new ArrayList<String>(), null);
	}
}
