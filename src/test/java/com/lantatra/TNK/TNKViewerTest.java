/*
 * Checks the TNKViewer singleton: the offer wall dialog and its styling, point queries and
 * spending reported to Unity, and advertiser events logged under the TnkSession tag. The point
 * balance is a static field of TnkSession. It is reset to 0 before each test because static state
 * outlives a single test.
 */
package com.lantatra.TNK;

import static com.lantatra.TestSupport.logs;
import static com.lantatra.TestSupport.unity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.lantatra.GunStrike.R;
import com.lantatra.TestSupport;
import com.tnkfactory.ad.TnkSession;
import com.tnkfactory.ad.TnkStyle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TNKViewerTest {
	private final TNKViewer viewer = TNKViewer.instance();

	@Before
	public void setUp() throws Exception {
		TestSupport.launch();
		ReflectionHelpers.setStaticField(TnkSession.class, "points", 0);
	}

	@Test
	public void showOfferWallOpensTheStyledWall() {
		// Besides styling the wall, init with this app id logs the channel under the TNKViewer
		// tag.
		viewer.init("YOUR_TNK_TSTORE_APP_ID", "key", true);
		viewer.showOfferWall(false);

		AlertDialog wall = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(wall.isShowing());
		assertEquals("Free Points", shadowOf(wall).getTitle());
		assertEquals(R.drawable.tnk_bg, TnkStyle.AdWall.background);
		assertEquals(R.drawable.tnk_list_item_bg, TnkStyle.AdWall.Item.background);
		assertEquals(0xfffafad2, TnkStyle.AdWall.Dialog.backgroundColor);
		assertEquals(Arrays.asList("Channel=TStore"), logs("TNKViewer"));
	}

	@Test
	public void pointsAreQueriedAndSpent() {
		// With 30 points, the balance reads 30. Spending 10 and then 1 both succeed, leaving 19,
		// so spending 100 fails.
		TnkSession.awardPoints(30);
		viewer.getBalance(false);
		viewer.consume(10, false);
		viewer.consume(1, false);
		viewer.consume(100, false);

		assertEquals(Arrays.asList("TNKAndroidManager.getUpdatePoints: 30", "TNKAndroidManager.getSpendPointsResponse: 10",
				"TNKAndroidManager.getSpendPointsResponse: 1",
				"TNKAndroidManager.getSpendPointsResponseFailed: TNK purchaseItem error"), unity());
	}

	@Test
	public void advertiserEventsReachTheNetwork() {
		// Both events are logged with the app's package name.
		viewer.initAdvertiser();
		viewer.actionCompleted();

		assertEquals(Arrays.asList("applicationStarted com.lantatra.GunStrike", "actionCompleted com.lantatra.GunStrike"),
				logs("TnkSession"));
	}
}
