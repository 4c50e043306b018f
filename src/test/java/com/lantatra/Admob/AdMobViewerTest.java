/*
 * Robolectric tests of AdMobViewer on a freshly launched KTIAPActivity. Repeating setupAds with
 * the same arguments must keep one layout holding one animated banner. Three separate calls must
 * each empty that layout, and logContentView must write the given view tree to the log.
 */
package com.lantatra.Admob;

import static com.lantatra.TestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import com.google.ads.AdView;
import com.lantatra.Main.KTIAPActivity;
import com.lantatra.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class AdMobViewerTest {
	private KTIAPActivity activity;
	private AdMobViewer viewer;

	@Before
	public void setUp() throws Exception {
		activity = TestSupport.launch();
		viewer = new AdMobViewer(activity, "unit-1", true);
	}

	@Test
	public void setupAdsShowsOneBannerWithTheKeywords() {
		viewer.setupAds(1, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, "a b a", false);
		// The repeat checks that a second show reuses the layout and banner instead of adding new
		// ones.
		viewer.setupAds(1, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, "a b a", false);

		ViewGroup content = activity.findViewById(android.R.id.content);
		// A count of two after two calls means only one layout was added.
		assertEquals(2, content.getChildCount());
		LinearLayout layout = activity.findViewById(123);
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, layout.getGravity());
		assertEquals(1, layout.getChildCount());
		AdView ad = (AdView) layout.getChildAt(0);
		assertTrue(ad.getAnimation() instanceof AlphaAnimation);
		// loaded is read by reflection from the AdView.
		com.google.ads.a loaded = ReflectionHelpers.getField(ad, "loaded");
		// Compared as sets, so neither order nor repeats in the returned collection affect the
		// check.
		assertEquals(new HashSet<>(Arrays.asList("a", "b")), new HashSet<>(loaded.c()));
		assertEquals("unit-1", loaded.b());
	}

	@Test
	public void disableAndDestroyEmptyTheLayout() {
		LinearLayout layout;
		viewer.setupAds(1, Gravity.TOP, "", false);
		viewer.setupAds(0, Gravity.TOP, "", false);
		layout = activity.findViewById(123);
		assertEquals(0, layout.getChildCount());

		viewer.setupAds(1, Gravity.TOP, "", false);
		viewer.destroyAds(false);
		assertEquals(0, layout.getChildCount());

		viewer.setupAds(1, Gravity.TOP, "", false);
		// A second AdMobViewer instance still empties the layout the first one filled.
		new AdMobViewer(activity, "unit-1", false).destroyOldAds(false);
		assertEquals(0, layout.getChildCount());
	}

	@Test
	public void logContentViewWalksTheTree() {
		AdMobViewer.logContentView(TestSupport.viewTree(), "", true);
		// The first AdMobViewer log entry is skipped and the next four are compared with TREE_LOG;
		// the Adwo and DianJin tests compare their whole logs.
		assertEquals(TestSupport.TREE_LOG, logs("AdMobViewer").subList(1, 5));
	}
}
