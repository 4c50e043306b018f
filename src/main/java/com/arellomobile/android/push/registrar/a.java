package com.arellomobile.android.push.registrar;

import android.content.Context;

/**
 * Interface for push registrar object.
 *
 */
public interface a
{
	/**
	 * Called to register a push device for push notifications.
	 */
	public void registerPW(Context context);

	/**
	 * Called to unregister from receiving push notifications.
	 */
	public void unregisterPW(Context context);

	/**
	 * Can be used to check if device is compatible with push notifications.
	 */
	public void checkDevice(Context context);
}
