// Stand-in for the Unity engine's player view: it keeps the current activity, logs each message
// sent to a Unity object and records the lifecycle calls that the activity hands on. Not Unity.
package com.unity3d.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
	public static Activity currentActivity;

	private final Bundle settings = new Bundle();
	private boolean paused;
	private boolean quit;
	private boolean focused;
	private Configuration configuration;

	public UnityPlayer(Activity activity) {
		super(activity);
		currentActivity = activity;
	}

	public static void UnitySendMessage(String object, String method, String message) {
		Log.i("Unity", object + "." + method + ": " + message);
	}

	public Bundle getSettings() {
		return settings;
	}

	public void init(int glesMode, boolean trueColor8888) {
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	public View getView() {
		return this;
	}

	public void quit() {
		quit = true;
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}

	public void configurationChanged(Configuration newConfig) {
		configuration = newConfig;
	}

	public void windowFocusChanged(boolean hasFocus) {
		focused = hasFocus;
	}
}
