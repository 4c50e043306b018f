// Stand-in for the Umeng ad SDK's banner: a plain placeholder view. Attached to a window, it tells
// its listener that the request succeeded, or failed when its slot id is empty. Not Umeng's code.
package com.umengAd.android;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.umengAd.controller.UmengAdListener;

public class AdView extends View {
	private String slotId;
	private UmengAdListener listener;

	public AdView(Context context) {
		super(context);
		setMinimumHeight(50);
		setBackgroundColor(Color.DKGRAY);
	}

	public void adInit(String clientId, String slotId) {
		this.slotId = slotId;
	}

	public void setUmengAdListener(UmengAdListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (listener == null) {
			return;
		}
		if (slotId == null || slotId.isEmpty()) {
			listener.onRequestFail(this);
		} else {
			listener.onRequestSuccess(this);
		}
	}
}
