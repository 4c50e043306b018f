/*
 * Holds a notification action's icon resource id, its title and the PendingIntent it fires, all as
 * public mutable fields.
 */
package com.pushwoosh.support.v4.app;

import android.app.PendingIntent;

public class NotificationAction {
	public CharSequence title;
	public int icon;
	public PendingIntent actionIntent;
	
	public NotificationAction(int icon, CharSequence title, PendingIntent pendingIntent) {
		this.icon = icon;
		this.title = title;
		this.actionIntent = pendingIntent;
	}
}
