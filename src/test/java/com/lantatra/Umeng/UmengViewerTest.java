/*
 * Checks UmengViewer's banner handling in the game activity's content view. The banner sits in a
 * LinearLayout with id 123 added beside the Unity view, and a repeated setup adds no second
 * banner. A setup with 0, destroyAds, or destroyOldAds from another viewer empties the layout, and
 * an empty slot id logs a failed request. Also checks the exchange dialog and its flags, and the
 * content-view logger.
 */
package com.lantatra.Umeng;

import static com.lantatra.TestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import com.exchange.Public.ExchangeConstants;
import com.lantatra.Main.KTIAPActivity;
import com.lantatra.TestSupport;
import com.umengAd.android.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UmengViewerTest {
	private KTIAPActivity activity;

	@Before
	public void setUp() throws Exception {
		activity = TestSupport.launch();
	}

	@Test
	public void setupAdsShowsOneBannerThatHearsTheNetwork() {
		UmengViewer viewer = new UmengViewer(activity, "client", "slot", false);
		viewer.setupAds(1, Gravity.CENTER, "", false);
		viewer.setupAds(1, Gravity.CENTER, "", false);
		// destroyAds on a separate viewer with an empty slot leaves this viewer's banner in place,
		// as the assertions below show.
		new UmengViewer(activity, "client", "", false).destroyAds(false);

		// Two children: the Unity player and the ad layout. The second setupAds added nothing.
		assertEquals(2, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
		LinearLayout layout = activity.findViewById(123);
		assertEquals(Gravity.CENTER, layout.getGravity());
		assertEquals(1, layout.getChildCount());
		assertTrue(((AdView) layout.getChildAt(0)).getAnimation() instanceof AlphaAnimation);
		// One log line: the single request succeeded.
		assertEquals(Collections.singletonList("onRequestSuccess"), logs("UyunViewer"));
	}

	@Test
	public void emptySlotFails() {
		new UmengViewer(activity, "client", "", false).setupAds(1, Gravity.CENTER, "", false);

		assertEquals(Collections.singletonList("onRequestFail"), logs("UyunViewer"));
	}

	@Test
	public void disableAndDestroyEmptyTheLayout() {
		UmengViewer viewer = new UmengViewer(activity, "client", "slot", false);
		viewer.setupAds(1, Gravity.TOP, "", false);
		// First argument 0 removes the banner, but the layout stays and is found again by id.
		viewer.setupAds(0, Gravity.TOP, "", false);
		LinearLayout layout = activity.findViewById(123);
		assertEquals(0, layout.getChildCount());

		viewer.setupAds(1, Gravity.TOP, "", false);
		viewer.destroyAds(false);
		assertEquals(0, layout.getChildCount());

		viewer.setupAds(1, Gravity.TOP, "", false);
		// Unlike destroyAds above, destroyOldAds from a separate viewer clears the banner.
		new UmengViewer(activity, "client", "slot", false).destroyOldAds(false);
		assertEquals(0, layout.getChildCount());
	}

	@Test
	public void showExchangeOpensTheExchange() {
		new UmengViewer(activity, "client", "slot", false).showExchange(true);

		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("Exchange", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
		assertTrue(ExchangeConstants.DEBUG_MODE);
		assertFalse(ExchangeConstants.ONLY_CHINESE);
	}

	@Test
	public void logContentViewWalksTheTree() {
		// Expects each view's class name, indented one space per level of depth, as TREE_LOG
		// lists.
		UmengViewer.logContentView(TestSupport.viewTree(), "", true);
		assertEquals(TestSupport.TREE_LOG, logs("UyunViewer"));
	}
}
