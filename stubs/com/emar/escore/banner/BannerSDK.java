// Stand-in for the Yijifen SDK's banner maker. Not Yijifen's code and shows no ads.
package com.emar.escore.banner;

import android.app.Activity;
import android.view.View;

import com.emar.escore.sdk.view.BannerView;
import com.emar.escore.sdk.widget.UpdateScordNotifier;

public class BannerSDK {
	private final Activity activity;

	private BannerSDK(Activity activity) {
		this.activity = activity;
	}

	public static BannerSDK getInstance(Activity activity) {
		return new BannerSDK(activity);
	}

	public static BannerSDK getInstance(Activity activity, UpdateScordNotifier notifier) {
		return new BannerSDK(activity);
	}

	public BannerView getBanner() {
		return new BannerView(activity);
	}

	public void showBanner(BannerView banner) {
		banner.setVisibility(View.VISIBLE);
	}
}
