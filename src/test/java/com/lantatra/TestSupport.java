package com.lantatra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lantatra.Main.KTIAPActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Starts the app as Android does and reads what reached Unity. */
public final class TestSupport {
	/** What logContentView logs for {@link #viewTree()}. */
	public static final List<String> TREE_LOG = Arrays.asList(
			"android.widget.FrameLayout", " android.widget.LinearLayout", "  android.view.View", " android.view.View");

	private TestSupport() {
	}

	/**
	 * Launches the game's activity with the manifest's permissions granted, as an install does.
	 * http: addresses go through Android's own HTTP stack, as on a device. The JVM takes that
	 * handler once, so a system property, which every Robolectric sandbox shares, guards it.
	 */
	public static KTIAPActivity launch() throws Exception {
		if (System.getProperty("lantatra.deviceHttp") == null) {
			URL.setURLStreamHandlerFactory(protocol -> "http".equals(protocol) ? new com.android.okhttp.HttpHandler() : null);
			System.setProperty("lantatra.deviceHttp", "okhttp");
		}
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(app.getPackageManager()
				.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
		return Robolectric.buildActivity(KTIAPActivity.class).setup().get();
	}

	/** Each "object.method: message" sent to Unity, oldest first. */
	public static List<String> unity() {
		return logs("Unity");
	}

	public static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** Lets Android deliver pending broadcasts and posts, then runs the intent services started. */
	public static void deliver() throws Exception {
		ShadowLooper.idleMainLooper();
		Intent service;
		while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			Class<? extends IntentService> type = Class.forName(service.getComponent().getClassName()).asSubclass(IntentService.class);
			Robolectric.buildIntentService(type, service).create().handleIntent();
		}
	}

	/** Makes the game's process the only one running, with the given importance. */
	public static void setGameProcess(int importance) {
		Application app = RuntimeEnvironment.getApplication();
		ActivityManager.RunningAppProcessInfo game = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
		game.importance = importance;
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(game));
	}

	/** How many times 160x25 the banners are: the display's shorter side over 160. */
	public static int bannerScale(Activity activity) {
		Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		return Math.min(display.getWidth(), display.getHeight()) / 160;
	}

	/** A frame holding a layout with one view, and a second view. */
	public static View viewTree() {
		FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
		LinearLayout row = new LinearLayout(RuntimeEnvironment.getApplication());
		row.addView(new View(RuntimeEnvironment.getApplication()));
		root.addView(row);
		root.addView(new View(RuntimeEnvironment.getApplication()));
		return root;
	}
}
