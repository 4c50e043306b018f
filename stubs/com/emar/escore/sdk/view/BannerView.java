// Stand-in for the Yijifen SDK's banner: a plain placeholder view. Not Yijifen's code.
package com.emar.escore.sdk.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class BannerView extends View {
	public BannerView(Context context) {
		super(context);
		setBackgroundColor(Color.DKGRAY);
	}
}
