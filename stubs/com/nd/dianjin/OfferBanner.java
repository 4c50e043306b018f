// Stand-in for the DianJin SDK's offer banner: a plain placeholder view in the configured
// background colour. Not DianJin's code and shows no offers.
package com.nd.dianjin;

import android.content.Context;
import android.view.View;

import com.nd.dianjin.resource.BannerConfig;

public class OfferBanner extends View {
	public enum OfferBannerStyle {
		BROWN
	}

	public enum AnimationType {
		ANIMATION_PUSHLEFT
	}

	public OfferBanner(Context context, int interval, AnimationType animationType, BannerConfig config) {
		super(context);
		setBackgroundColor(config.getBackgroundColor());
	}
}
