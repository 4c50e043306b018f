// Stand-in for the Adwo SDK's banner: a plain placeholder view. Attached to a window, it tells its
// listener that an ad came, or that none came when its id is empty. Not Adwo's code.
package com.adwo.adsdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class AdwoAdView extends View {
	private final String id;
	private AdListener listener;

	public AdwoAdView(Activity activity, String id, boolean testing, int refreshSeconds) {
		super(activity);
		this.id = id;
		setMinimumHeight(50);
		setBackgroundColor(Color.DKGRAY);
	}

	public void setListener(AdListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (listener == null) {
			return;
		}
		if (id == null || id.isEmpty()) {
			listener.onFailedToReceiveAd(this, new ErrorCode(1, "Invalid publisher id"));
		} else {
			listener.onReceiveAd(this);
		}
	}
}
