/*
 * Runs the offer wall against a local StubServer whose URL replaces MoreAppsConfig.SERVER_URL;
 * each test stops the server afterwards. openWall starts the wall, builds MoreAppsActivity from
 * the started intent, and polls until a page has loaded or the activity finishes. One test checks
 * the served page and that the started intent service reports exactly one open. The other stops
 * the server first and expects a toast and a finishing activity.
 */
package com.lantatra.Smaad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lantatra.Main.KTIAPActivity;
import com.lantatra.TestSupport;

import jp.ralravex.MoreApps.MoreAppsActivity;
import jp.ralravex.MoreApps.MoreAppsConfig;
import jp.ralravex.MoreApps.MoreAppsIntentService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SmaadFacadeTest {
	private StubServer server;
	private KTIAPActivity activity;

	@Before
	public void setUp() throws Exception {
		server = new StubServer(0);
		// Set before the activity launches, so every wall request goes to this test's server.
		MoreAppsConfig.SERVER_URL = server.url("/moreapps/");
		activity = TestSupport.launch();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Opens the zone's wall and waits until its page task, on AsyncTask's own executor, has answered. */
	private MoreAppsActivity openWall(String zone) throws InterruptedException {
		SmaadFacade.showOfferWall(zone);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(MoreAppsActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(zone, started.getStringExtra("MoreAppsZoneId"));
		MoreAppsActivity wall = Robolectric.buildActivity(MoreAppsActivity.class, started).setup().get();
		// Polls for at most 10000 ms, sleeping 10 ms and idling the main looper each round so a
		// result posted back gets applied. It stops early once a page shows or the wall finishes.
		long end = System.currentTimeMillis() + 10000;
		while (pageOf(wall) == null && !wall.isFinishing() && System.currentTimeMillis() < end) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		return wall;
	}

	/**
	 * Returns the HTML last passed to loadDataWithBaseURL on the wall's content WebView, or null
	 * if nothing has loaded yet.
	 */
	private static String pageOf(MoreAppsActivity wall) {
		WebView page = (WebView) ((ViewGroup) wall.findViewById(android.R.id.content)).getChildAt(0);
		ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(page).getLastLoadDataWithBaseURL();
		return loaded == null ? null : loaded.data;
	}

	@Test
	public void showOfferWallShowsTheZonePageAndReportsTheOpen() throws Exception {
		MoreAppsActivity wall = openWall("zone-7");

		assertEquals("<html><body><h1>More apps for zone zone-7</h1></body></html>", pageOf(wall));
		Intent service = shadowOf(activity).getNextStartedService();
		assertEquals(MoreAppsIntentService.class.getName(), service.getComponent().getClassName());
		// The started service does not run by itself here, so it is built and run by hand before
		// the server's open count is read.
		Robolectric.buildIntentService(MoreAppsIntentService.class, service).create().handleIntent();
		assertEquals(1, server.opens("zone-7"));
	}

	@Test
	public void serverDownToastsAndFinishes() throws Exception {
		// With the server stopped before the wall opens, the page request fails.
		server.stop();

		MoreAppsActivity wall = openWall("zone-7");

		assertEquals("Failed to load the page.", ShadowToast.getTextOfLatestToast());
		assertTrue(wall.isFinishing());
	}
}
