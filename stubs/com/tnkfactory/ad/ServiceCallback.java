// Stand-in for the TNK SDK's reply callback. Not TNK's code.
package com.tnkfactory.ad;

import android.content.Context;

public abstract class ServiceCallback {
	public abstract void onReturn(Context context, Object result);
}
