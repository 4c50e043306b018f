package com.lantatra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lantatra.Main.KTIAPActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Starts the app as Android does and reads what reached Unity. */
public final class TestSupport {
	/** What logContentView logs for {@link #viewTree()}. */
	public static final List<String> TREE_LOG = Arrays.asList(
			"android.widget.FrameLayout", " android.widget.LinearLayout", "  android.view.View", " android.view.View");

	private TestSupport() {
	}

	/** Launches the game's activity with the manifest's permissions granted, as an install does. */
	public static KTIAPActivity launch() throws Exception {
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
