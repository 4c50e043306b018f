/*
 * Drives the game activity with Robolectric and reads what it sends to Unity as "object.method:
 * message" log lines, oldest first. The store tests call initAPLib first, so its onInitSuccess
 * line is entry 0 and later indices count from it. stockPaidItem places a paid item that the
 * purchase, auth and whole-auth wrappers then find. Other tests check that a UnityPlayer is the
 * content view, that lifecycle calls reach the player's private fields, and that store errors are
 * reported against the command issued last.
 */
package com.lantatra.Main;

import static com.lantatra.TestSupport.unity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.lantatra.TestSupport;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class KTIAPActivityTest {
	@Test
	public void startsWithTheUnityPlayerAsItsContent() {
		// setup() runs create, start and resume, so the content view already holds the player.
		KTIAPActivity activity = Robolectric.buildActivity(KTIAPActivity.class).setup().get();

		ViewGroup content = activity.findViewById(android.R.id.content);
		assertSame(activity, UnityPlayer.currentActivity);
		assertSame(UnityPlayer.class, content.getChildAt(0).getClass());
	}

	@Test
	public void initAPLibHandsTheListenerToTheStore() throws Exception {
		KTIAPActivity activity = TestSupport.launch();

		activity.initAPLib("licence", "url", 0);
		activity.sendItemWholeAuthWrapper("A1");

		// Whole auth with nothing bought still answers, with an empty onWholeQuery after the init
		// line.
		assertEquals(Arrays.asList("KTAndroidManager.onInitSuccess: ", "KTAndroidManager.onWholeQuery: "), unity());
	}

	@Test
	public void purchaseUnpaidFailsAndPaidCompletes() throws Exception {
		KTIAPActivity activity = TestSupport.launch();
		activity.initAPLib("licence", "url", 0);

		// Nothing is stocked yet, so the purchase shows a toast and sends onPurchaseFailed at
		// index 1, after the init line at 0.
		activity.popPurchaseDlgWrapper("A1", "D1");
		assertEquals("The payment was not made.", ShadowToast.getTextOfLatestToast());
		assertEquals("KTAndroidManager.onPurchaseFailed: ", unity().get(1));

		activity.stockPaidItem("A1", "D1", "Gem", "1000");
		activity.popPurchaseDlgWrapper("A1", "D1");
		// Once stocked, the same purchase completes; the regex accepts any non-space token between
		// the prefix and the item ids.
		assertTrue(unity().get(2).matches("KTAndroidManager\\.onItemPurchaseComplete: \\S+ : A1 : D1"));
	}

	@Test
	public void itemAuthGivesTheItemOrFails() throws Exception {
		KTIAPActivity activity = TestSupport.launch();
		activity.initAPLib("licence", "url", 0);
		activity.stockPaidItem("A1", "D1", "Gem", "1000");

		// D1 was stocked, so its auth returns name and price; D9 was not, so it fails. subList(1,
		// 3) skips the init line.
		activity.sendItemAuthWrapper("A1", "D1");
		activity.sendItemAuthWrapper("A1", "D9");

		assertEquals(Arrays.asList("KTAndroidManager.onItemAuthInfo: A1 : D1 : Gem : 1000",
				"KTAndroidManager.onItemAuthFailed: "), unity().subList(1, 3));
	}

	@Test
	public void wholeAuthListsTheBoughtItems() throws Exception {
		KTIAPActivity activity = TestSupport.launch();
		activity.initAPLib("licence", "url", 0);
		activity.stockPaidItem("A1", "D1", "Gem", "1000");
		activity.stockPaidItem("A1", "D2", "Gold", "500");
		activity.popPurchaseDlgWrapper("A1", "D1");
		activity.popPurchaseDlgWrapper("A1", "D2");

		// Index 3 follows init (0) and the two purchase completions (1, 2). Each bought item is
		// listed as an "id : name" line ending in a newline.
		activity.sendItemWholeAuthWrapper("A1");

		assertEquals("KTAndroidManager.onWholeQuery: D1 : Gem\nD2 : Gold\n", unity().get(3));
	}

	@Test
	public void initActivityAndTheLifecycleReachUnity() {
		ActivityController<KTIAPActivity> controller = Robolectric.buildActivity(KTIAPActivity.class).setup();
		KTIAPActivity activity = controller.get();
		UnityPlayer player = (UnityPlayer) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

		// initActivity logs its two arguments in the form "[A]1".
		activity.initActivity("A", "1");
		assertEquals(Collections.singletonList("KTAndroidManager.AndroidLog: [A]1"), unity());

		controller.pause();
		// The player keeps its state in private fields, so they are read by reflection after each
		// lifecycle step.
		assertTrue(ReflectionHelpers.<Boolean>getField(player, "paused"));
		controller.resume();
		assertFalse(ReflectionHelpers.<Boolean>getField(player, "paused"));
		controller.windowFocusChanged(true);
		assertTrue(ReflectionHelpers.<Boolean>getField(player, "focused"));
		Configuration landscape = new Configuration(activity.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(landscape);
		assertEquals(Configuration.ORIENTATION_LANDSCAPE,
				ReflectionHelpers.<Configuration>getField(player, "configuration").orientation);
		// Back returns false and leaves the activity running.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(activity.isFinishing());
		controller.destroy();
		assertTrue(ReflectionHelpers.<Boolean>getField(player, "quit"));
	}

	@Test
	public void failuresGoToTheLatestCommand() throws Exception {
		KTIAPActivity activity = TestSupport.launch();
		// Before initAPLib no command is pending, so an error sends nothing to Unity.
		activity.onUnityError(0);
		assertTrue(unity().isEmpty());

		activity.initAPLib("licence", "url", 0);
		// The error follows init, so it becomes onInitFailed. The later OnResultOLDAPI follows the
		// whole-auth request and becomes onItemWholeAuthFailed.
		activity.mInAPInformationListener.OnError("E1", "store down");
		activity.sendItemWholeAuthWrapper("A1");
		activity.mInAPInformationListener.OnResultOLDAPI("id", "file");

		assertEquals(Arrays.asList("KTAndroidManager.onInitSuccess: ", "KTAndroidManager.onInitFailed: ",
				"KTAndroidManager.onWholeQuery: ", "KTAndroidManager.onItemWholeAuthFailed: "), unity());
	}
}
