/*
 * Robolectric tests of AdwoViewer that mirror the AdMob ones. Repeating setupAds must keep one
 * layout and banner, and the network's receive callback must be logged. An empty publisher id must
 * only log an error, and three separate calls must each empty the layout.
 */
package com.lantatra.Adwo;

import static com.lantatra.TestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import com.adwo.adsdk.AdwoAdView;
import com.lantatra.Main.KTIAPActivity;
import com.lantatra.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdwoViewerTest {
	private KTIAPActivity activity;

	@Before
	public void setUp() throws Exception {
		activity = TestSupport.launch();
	}

	@Test
	public void setupAdsShowsOneBannerThatHearsTheNetwork() {
		AdwoViewer viewer = new AdwoViewer(activity, "adwo-1", false);
		viewer.setupAds(1, Gravity.TOP | Gravity.RIGHT, "", false);
		// The repeat must leave a single layout holding a single banner.
		viewer.setupAds(1, Gravity.TOP | Gravity.RIGHT, "", false);

		assertEquals(2, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
		// 0x7B is 123, the same layout id AdMobViewer uses.
		LinearLayout layout = activity.findViewById(0x7B);
		assertEquals(Gravity.TOP | Gravity.RIGHT, layout.getGravity());
		assertEquals(1, layout.getChildCount());
		AdwoAdView ad = (AdwoAdView) layout.getChildAt(0);
		assertTrue(ad.getAnimation() instanceof AlphaAnimation);
		// After two setupAds calls the log holds one onReceiveAd and nothing else.
		assertEquals(Collections.singletonList("onReceiveAd"), logs("AdwoViewer"));
	}

	@Test
	public void emptyIdFails() {
		// An empty publisher id yields exactly this one log entry.
		new AdwoViewer(activity, "", false).setupAds(1, Gravity.TOP, "", false);

		assertEquals(Collections.singletonList("Invalid publisher id : 1"), logs("AdwoViewer"));
	}

	@Test
	public void disableAndDestroyEmptyTheLayout() {
		AdwoViewer viewer = new AdwoViewer(activity, "adwo-1", false);
		viewer.setupAds(1, Gravity.TOP, "", false);
		viewer.setupAds(0, Gravity.TOP, "", false);
		LinearLayout layout = activity.findViewById(0x7B);
		assertEquals(0, layout.getChildCount());

		viewer.setupAds(1, Gravity.TOP, "", false);
		viewer.destroyAds(false);
		assertEquals(0, layout.getChildCount());

		viewer.setupAds(1, Gravity.TOP, "", false);
		// A new viewer instance still clears the layout the first one filled.
		new AdwoViewer(activity, "adwo-1", false).destroyOldAds(false);
		assertEquals(0, layout.getChildCount());
	}

	@Test
	public void logContentViewWalksTheTree() {
		AdwoViewer.logContentView(TestSupport.viewTree(), "", true);
		// Unlike the AdMob test, the whole log must equal TREE_LOG.
		assertEquals(TestSupport.TREE_LOG, logs("AdwoViewer"));
	}
}
