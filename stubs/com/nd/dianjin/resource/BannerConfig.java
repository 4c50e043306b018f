// Stand-in for the DianJin SDK's banner settings. Not DianJin's code.
package com.nd.dianjin.resource;

import com.nd.dianjin.OfferBanner;

public class BannerConfig {
	int backgroundColor;
	int detailColor;
	int nameColor;
	int rewardColor;
	OfferBanner.OfferBannerStyle bannerStyle;

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(int color) {
		backgroundColor = color;
	}

	public void setDetailColor(int color) {
		detailColor = color;
	}

	public void setNameColor(int color) {
		nameColor = color;
	}

	public void setRewardColor(int color) {
		rewardColor = color;
	}

	public void setBannerStyle(OfferBanner.OfferBannerStyle style) {
		bannerStyle = style;
	}
}
