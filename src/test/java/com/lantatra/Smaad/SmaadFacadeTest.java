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
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SmaadFacadeTest {
	private StubServer server;
	private KTIAPActivity activity;

	@Before
	public void setUp() throws Exception {
		server = new StubServer(0);
		MoreAppsConfig.SERVER_URL = server.url("/moreapps/");
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		activity = TestSupport.launch();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private MoreAppsActivity openWall(String zone) {
		SmaadFacade.showOfferWall(zone);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(MoreAppsActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(zone, started.getStringExtra("MoreAppsZoneId"));
		MoreAppsActivity wall = Robolectric.buildActivity(MoreAppsActivity.class, started).setup().get();
		ShadowLooper.idleMainLooper();
		return wall;
	}

	@Test
	public void showOfferWallShowsTheZonePageAndReportsTheOpen() throws Exception {
		MoreAppsActivity wall = openWall("zone-7");

		WebView page = (WebView) ((ViewGroup) wall.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("zone zone-7"));
		Intent service = shadowOf(activity).getNextStartedService();
		assertEquals(MoreAppsIntentService.class.getName(), service.getComponent().getClassName());
		Robolectric.buildIntentService(MoreAppsIntentService.class, service).create().handleIntent();
		assertEquals(1, server.opens("zone-7"));
	}

	@Test
	public void serverDownToastsAndFinishes() {
		server.stop();

		MoreAppsActivity wall = openWall("zone-7");

		assertEquals("Failed to load the page.", ShadowToast.getTextOfLatestToast());
		assertTrue(wall.isFinishing());
	}
}
