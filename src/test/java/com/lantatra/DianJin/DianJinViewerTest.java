/*
 * Robolectric tests of the DianJinViewer singleton: banner sizing and hiding, layout cleanup, the
 * points calls and the offer wall's lifecycle log. Points outcomes are checked as
 * DianJinAndroidManager messages sent to Unity. setUp clears the static singleton and the platform
 * balance so each test starts from the same state. One test replaces DianJinPlatform.consume with
 * a shadow to force each failure code.
 */
package com.lantatra.DianJin;

import static com.lantatra.TestSupport.logs;
import static com.lantatra.TestSupport.unity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lantatra.Main.KTIAPActivity;
import com.lantatra.TestSupport;
import com.nd.dianjin.DianJinPlatform;
import com.nd.dianjin.OfferBanner;
import com.nd.dianjin.webservice.WebServiceListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DianJinViewerTest {
	private KTIAPActivity activity;
	private DianJinViewer viewer;

	/** Answers every consume with the code a test sets. */
	@Implements(DianJinPlatform.class)
	public static class ConsumeAnswer {
		/**
		 * Static so a test can set it before each consume; it keeps its last value between calls.
		 */
		static int code;

		@Implementation
		protected static void consume(Context context, int amount, WebServiceListener<Integer> listener) {
			// Calls the listener at once with the chosen code and a null second argument, so the
			// real consume body never runs.
			listener.onResponse(code, null);
		}
	}

	@Before
	public void setUp() throws Exception {
		activity = TestSupport.launch();
		// The singleton and the balance are static, and clearing them gives each test a fresh
		// viewer from instance() and a balance of 0.
		ReflectionHelpers.setStaticField(DianJinViewer.class, "_instance", null);
		DianJinViewer.destroy();
		ReflectionHelpers.setStaticField(DianJinPlatform.class, "balance", 0f);
		viewer = DianJinViewer.instance();
	}

	@Test
	public void setupAdsSizesTheBannerFromTheDisplayAndHidesIt() {
		viewer.setupAds(1, Gravity.CENTER, "", 30, false);
		viewer.setupAds(1, Gravity.CENTER, "", 30, false);

		assertEquals(2, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
		LinearLayout layout = activity.findViewById(123);
		assertEquals(Gravity.CENTER, layout.getGravity());
		assertEquals(1, layout.getChildCount());
		OfferBanner banner = (OfferBanner) layout.getChildAt(0);
		// The banner is 160 by 25 times the scale, so a scale of 2 gives 320 by 50.
		int scale = TestSupport.bannerScale(activity);
		assertEquals(scale * 160, banner.getLayoutParams().width);
		assertEquals(scale * 25, banner.getLayoutParams().height);
		assertEquals(View.VISIBLE, banner.getVisibility());

		// Hiding keeps the banner in the layout and sets it GONE, whereas AdMob and Adwo empty
		// their layouts.
		viewer.setupAds(0, Gravity.CENTER, "", 30, false);
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void destroyEmptiesTheLayout() {
		viewer.setupAds(1, Gravity.CENTER, "", 30, false);
		LinearLayout layout = activity.findViewById(123);
		viewer.destroyAds(false);
		assertEquals(0, layout.getChildCount());

		viewer.setupAds(1, Gravity.CENTER, "", 30, false);
		// destroyOldAds on the same viewer empties the layout just as destroyAds does.
		viewer.destroyOldAds(false);
		assertEquals(0, layout.getChildCount());
	}

	@Test
	public void offerWallPoints() {
		viewer.getBalance(false);
		viewer.init("5035", "key", true);
		DianJinPlatform.award(12.5f);
		viewer.getBalance(false);
		viewer.consume(5, false);
		viewer.consume(1, false);
		viewer.consume(100, false);

		// getBalance before init fails with DIANJIN_ERROR. After init, the award of 12.5 is
		// reported and getBalance rounds it down to 12. Consumes of 5 and 1 succeed, and 100
		// exceeds the remaining 6.5, so it fails with BALANCE_NO_ENOUGH.
		assertEquals(Arrays.asList(
				"DianJinAndroidManager.getUpdatePointsFailed: DianJinPlatform.DIANJIN_ERROR",
				"DianJinAndroidManager.getAwardPointsResponse: 12.5",
				"DianJinAndroidManager.getUpdatePoints: 12",
				"DianJinAndroidManager.getSpendPointsResponse: 5",
				"DianJinAndroidManager.getSpendPointsResponse: 1",
				"DianJinAndroidManager.getSpendPointsResponseFailed: DianJinPlatform.DIANJIN_ERROR_BALANCE_NO_ENOUGH"), unity());
	}

	@Test
	public void showOfferWallOpensTheWall() {
		viewer.showOfferWall(true);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().dismiss();
		// The DESTROY entry is logged by a callback that runs only once the main looper is idled
		// after the dismissal.
		ShadowLooper.idleMainLooper();

		assertEquals(Arrays.asList("showOfferWall Begin", "showOfferWall DianJinPlatform.DIANJIN_OFFERWALL_START",
				"showOfferWall DianJinPlatform.DIANJIN_OFFERWALL_DESTROY"), logs("DianJinViewer"));
	}

	@Test
	public void balanceIsRoundedDown() {
		viewer.init("1", "key", false);
		ReflectionHelpers.setStaticField(DianJinPlatform.class, "balance", 7.9f);
		viewer.getBalance(false);
		ReflectionHelpers.setStaticField(DianJinPlatform.class, "balance", -2.5f);
		viewer.getBalance(false);

		// Rounding is downward, not toward zero: 7.9 gives 7 and -2.5 gives -3, where truncation
		// would give -2.
		assertEquals(Arrays.asList("DianJinAndroidManager.getUpdatePoints: 7", "DianJinAndroidManager.getUpdatePoints: -3"), unity());
	}

	/**
	 * instrumentedPackages makes Robolectric instrument com.nd.dianjin, which a shadow of a class
	 * outside Android needs before it takes effect.
	 */
	@Test
	@Config(shadows = ConsumeAnswer.class, instrumentedPackages = "com.nd.dianjin")
	public void eachConsumeFailureHasItsMessage() {
		int[] codes = { DianJinPlatform.DIANJIN_ERROR_REQUES_CONSUNE, DianJinPlatform.DIANJIN_ERROR_BALANCE_NO_ENOUGH,
				DianJinPlatform.DIANJIN_ERROR_ACCOUNT_NO_EXIST, DianJinPlatform.DIANJIN_ERROR_ORDER_SERIAL_REPEAT,
				DianJinPlatform.DIANJIN_ERROR_BEYOND_LARGEST_AMOUNT, DianJinPlatform.DIANJIN_RETURN_CONSUME_ID_NO_EXIST, 99 };
		// Each code is set just before its consume, so the messages come out in the order of the
		// array.
		for (int code : codes) {
			ConsumeAnswer.code = code;
			viewer.consume(5, false);
		}

		String failed = "DianJinAndroidManager.getSpendPointsResponseFailed: ";
		assertEquals(Arrays.asList(failed + "DianJinPlatform.DIANJIN_ERROR_REQUES_CONSUNE",
				failed + "DianJinPlatform.DIANJIN_ERROR_BALANCE_NO_ENOUGH",
				failed + "DianJinPlatform.DIANJIN_ERROR_ACCOUNT_NO_EXIST",
				failed + "DianJinPlatform.DIANJIN_ERROR_ORDER_SERIAL_REPEAT",
				failed + "DianJinPlatform.DIANJIN_ERROR_BEYOND_LARGEST_AMOUNT",
				failed + "DianJinPlatform.DIANJIN_RETURN_CONSUME_ID_NO_EXIST",
				failed + "Unknown Error=99"), unity());
	}

	@Test
	public void logContentViewWalksTheTree() {
		DianJinViewer.logContentView(TestSupport.viewTree(), "", true);
		assertEquals(TestSupport.TREE_LOG, logs("DianJinViewer"));
	}
}
