/*
 * Checks YijifenViewer: banner sizing from the display, hiding and destroying the banner, the
 * score wall's point flow reported to Unity, and the content-view logger. The viewer singleton and
 * the SDK's static score are reset before each test, since both outlive a test.
 */
package com.lantatra.Yijifen;

import static com.lantatra.TestSupport.logs;
import static com.lantatra.TestSupport.unity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.emar.escore.sdk.YjfSDK;
import com.emar.escore.sdk.view.BannerView;
import com.lantatra.Main.KTIAPActivity;
import com.lantatra.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class YijifenViewerTest {
	private KTIAPActivity activity;
	private YijifenViewer viewer;

	@Before
	public void setUp() throws Exception {
		activity = TestSupport.launch();
		// Clearing _instance makes instance() build a fresh viewer, so no banner or listener
		// carries over from an earlier test.
		ReflectionHelpers.setStaticField(YijifenViewer.class, "_instance", null);
		ReflectionHelpers.setStaticField(YjfSDK.class, "score", 0);
		viewer = YijifenViewer.instance();
	}

	@Test
	public void setupAdsSizesTheBannerFromTheDisplayAndHidesIt() {
		viewer.setupAds(1, Gravity.CENTER, "", 30, false);
		viewer.setupAds(1, Gravity.CENTER, "", 30, false);

		LinearLayout layout = activity.findViewById(123);
		assertEquals(1, layout.getChildCount());
		BannerView banner = (BannerView) layout.getChildAt(0);
		int scale = TestSupport.bannerScale(activity);
		// The banner is 160x25 times the integer scale. For example, a shorter display side of 320
		// px gives scale 2 and a banner of 320x50.
		assertEquals(scale * 160, banner.getLayoutParams().width);
		assertEquals(scale * 25, banner.getLayoutParams().height);
		assertEquals(View.VISIBLE, banner.getVisibility());

		// 0 hides the banner (GONE) but keeps it in the layout; destroyAds is what removes it.
		viewer.setupAds(0, Gravity.CENTER, "", 30, false);
		assertEquals(View.GONE, banner.getVisibility());

		viewer.destroyAds(false);
		assertEquals(0, layout.getChildCount());
		viewer.setupAds(1, Gravity.CENTER, "", 30, false);
		viewer.destroyOldAds(false);
		assertEquals(0, layout.getChildCount());
	}

	@Test
	public void scoreWallPoints() {
		// Init, an award of 20, and a second init. Unity gets one award response and two balance
		// updates of 20 before the spends.
		viewer.init("550", "key", "dev", false);
		YjfSDK.award(20);
		viewer.init("550", "key", "dev", false);
		viewer.getBalance(false);
		viewer.consume(5, false);
		viewer.consume(1, false);
		// Spending 5 and 1 leaves 14, so this 100 sends nothing to Unity.
		viewer.consume(100, false);
		viewer.showOfferWall(false);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		viewer.destroy();
		// After destroy, this award of 7 reaches Unity no more, as the final list shows.
		YjfSDK.award(7);

		assertEquals(Arrays.asList("YijifenAndroidManager.getAwardPointsResponse: 20",
				"YijifenAndroidManager.getUpdatePoints: 20", "YijifenAndroidManager.getUpdatePoints: 20",
				"YijifenAndroidManager.getSpendPointsResponse: 5",
				"YijifenAndroidManager.getSpendPointsResponse: 1"), unity());
	}

	@Test
	public void logContentViewWalksTheTree() {
		// Same expected tree as the Umeng test, logged under the YijifenViewer tag.
		YijifenViewer.logContentView(TestSupport.viewTree(), "", true);
		assertEquals(TestSupport.TREE_LOG, logs("YijifenViewer"));
	}
}
