/*
 * Checks the KakaoTalk link helper with Robolectric against the launched game activity. Some tests
 * register a fake KakaoTalk activity that answers VIEW intents for the kakaolink scheme. One test
 * decodes the built link's query parameters and the JSON nested inside it. The others check that
 * without KakaoTalk the helper returns null and shows an alert, even when called from a background
 * thread, and that sending opens the link once KakaoTalk is present. The tests idle the main
 * looper before checking dialogs or started activities, so that work posted there has run.
 */
package com.lantatra.KaKaoLink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.lantatra.Main.KTIAPActivity;
import com.lantatra.TestSupport;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.FutureTask;

@RunWith(RobolectricTestRunner.class)
public class KaKaoUtilitiesTest {
	private KTIAPActivity activity;

	@Before
	public void setUp() throws Exception {
		activity = TestSupport.launch();
	}

	/**
	 * Adds a KakaoTalk activity with a VIEW/DEFAULT filter for the kakaolink scheme to the shadow
	 * package manager, so a kakaolink URI resolves to it. Tests that skip this expect the "not
	 * installed" alert instead.
	 */
	private void installKakaoTalk() {
		ComponentName kakao = new ComponentName("com.kakao.talk", "com.kakao.talk.LinkActivity");
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme("kakaolink");
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(kakao);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(kakao, filter);
	}

	/**
	 * Reads the most recently shown dialog and checks its message and title. Call it only after
	 * the main looper has run, or the alert may not exist yet.
	 */
	private void assertNotInstalledAlert() {
		AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(alert.isShowing());
		assertEquals("Not installed KakaoTalk.", shadowOf(alert).getMessage());
		assertEquals("Unity Game", shadowOf(alert).getTitle());
	}

	@Test
	public void getKakaoAppLinkCarriesTheAppAndTheMessage() throws Exception {
		installKakaoTalk();

		Uri link = Uri.parse(KaKaoUtilities.instance().getKakaoAppLink("http://game.test/a?b=1", "Play with me", "market://game", true));

		assertEquals("kakaolink", link.getScheme());
		assertEquals("sendurl", link.getHost());
		assertEquals("Play with me", link.getQueryParameter("msg"));
		assertEquals("http://game.test/a?b=1", link.getQueryParameter("url"));
		assertEquals("com.lantatra.GunStrike", link.getQueryParameter("appid"));
		assertEquals("1.0", link.getQueryParameter("appver"));
		assertEquals("Unity Game", link.getQueryParameter("appname"));
		assertEquals("2.0", link.getQueryParameter("apiver"));
		assertEquals("app", link.getQueryParameter("type"));
		// The "metainfo" query parameter is itself JSON. Its "metainfo" array's first entry holds
		// the install URL, the OS and the execute URL.
		JSONObject meta = new JSONObject(link.getQueryParameter("metainfo")).getJSONArray("metainfo").getJSONObject(0);
		assertEquals("market://game", meta.getString("installurl"));
		assertEquals("android", meta.getString("os"));
		// Resolving the execute URL as a browsable VIEW intent proves the link leads back into the
		// game's own activity.
		Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(meta.getString("executeurl"))).addCategory(Intent.CATEGORY_BROWSABLE);
		assertEquals(KTIAPActivity.class.getName(), activity.getPackageManager().resolveActivity(back, 0).activityInfo.name);
	}

	@Test
	public void getKakaoAppLinkFromUnitysThreadWithoutKakaoTalkAlerts() throws Exception {
		// Runs the call on a plain thread rather than the main thread. FutureTask.get blocks until
		// the call returns, so its result can be asserted directly.
		FutureTask<String> link = new FutureTask<>(() -> KaKaoUtilities.instance().getKakaoAppLink("http://game.test", "Hi", "market://game", false));
		new Thread(link).start();
		assertNull(link.get());
		// The alert only appears once the main looper runs the work posted from the other thread.
		ShadowLooper.idleMainLooper();
		assertNotInstalledAlert();
	}

	@Test
	public void sendAppDataOpensTheLink() {
		// KakaoTalk is not registered yet, so this first send must only alert. After registration,
		// the second send must start a VIEW activity for the link.
		KaKaoUtilities.instance().sendAppData("http://game.test", "Hi", "market://game", false);
		ShadowLooper.idleMainLooper();
		assertNotInstalledAlert();

		installKakaoTalk();
		KaKaoUtilities.instance().sendAppData("http://game.test", "Hi", "market://game", false);
		ShadowLooper.idleMainLooper();

		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("Hi", view.getData().getQueryParameter("msg"));
		assertEquals("kakaolink", view.getData().getScheme());
	}
}
