/*
 * A single Robolectric test calls the game's Java entry points one after another: KT store, push,
 * device queries, banners, offer walls, links and TStore. Network calls go to a local StubServer,
 * whose URLs replace the push and MoreApps addresses. Queued broadcasts and main-looper work run
 * only where TestSupport.deliver or idleMainLooper is called. Nothing is asserted. The last block
 * prints the server's record, the started activities, the alert dialog titles and the posted
 * notifications, then stops the server.
 */
package com.lantatra.Main;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;

import com.lantatra.Admob.AdMobViewer;
import com.lantatra.Adwo.AdwoViewer;
import com.lantatra.DianJin.DianJinViewer;
import com.lantatra.GCM.GCMUtilities;
import com.lantatra.KaKaoLink.KaKaoUtilities;
import com.lantatra.Smaad.SmaadFacade;
import com.lantatra.TestSupport;
import com.lantatra.TNK.TNKViewer;
import com.lantatra.Umeng.UmengViewer;
import com.lantatra.Util.AndroidUtilities;
import com.lantatra.Yijifen.YijifenViewer;

import dordeVan.TStoreInapp;
import jp.ralravex.MoreApps.MoreAppsConfig;
import stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;


/**
 * Plays the host's part once: starts the stand-in server, launches KTIAPActivity as Android would
 * and calls each Java entry point as the game's Unity scripts do. The Unity messages appear in the
 * log ("I/Unity: object.method: message"); at the end it prints what the server recorded and which
 * screens opened. Run with: mvn -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
	@Test
	public void run() throws Exception {
		// Robolectric keeps android.util.Log output to itself unless a stream is set, so sending
		// it to System.out is what makes the Unity and SDK log lines visible.
		ShadowLog.stream = System.out;
		StubServer server = new StubServer(0);
		// Set before the activity launches, since MoreAppsActivity and MoreAppsIntentService read
		// SERVER_URL each time they build an address.
		MoreAppsConfig.SERVER_URL = server.url("/moreapps/");
		Application app = RuntimeEnvironment.getApplication();
		KTIAPActivity activity = TestSupport.launch();

		// KT store
		activity.initAPLib("licence", "purl", 0);
		activity.popPurchaseDlgWrapper("APP1", "ITEM1");
		activity.sendItemAuthWrapper("APP1", "ITEM1");
		activity.sendItemWholeAuthWrapper("APP1");
		activity.initActivity("A", "1");

		// Push
		GCMUtilities gcm = GCMUtilities.instance();
		// The false first argument gives the plain registration post, a single regId field, as
		// GCMTest shows; with true the post carries game and device fields instead.
		gcm.init(false, server.url("/register"), server.url("/unregister"), "example-sender", true);
		// GCMTest maps these four values in order to gameID, marketID, isPaid and gameVer of that
		// richer post, so here gameID would be 1000 and gameVer 10.
		gcm.setParams("1000", "0", "0", "10");
		gcm.registerGCM();
		// registerGCM only sends a broadcast; GCMTest's register helper reads the registration id
		// only after deliver has run it.
		TestSupport.deliver();
		// The player leaves the game before the push message comes.
		TestSupport.setGameProcess(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
		// Addressed like a push-service delivery, with the package set and a category equal to it.
		// GCMTest's matching case with a cached process posts a notification titled by the second
		// "##" field, so the final loop should print "Daily gift / Come back for your reward".
		app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
				.addCategory(app.getPackageName()).putExtra("message", "1##Daily gift##Come back for your reward"));
		TestSupport.deliver();
		gcm.openWebView("http://example.com/notice");

		// Device
		AndroidUtilities.getPhoneNumber(true);
		AndroidUtilities.getAndroidID(true);
		AndroidUtilities.getLanguage(true);

		// (Banners, one network at a time: they share their view ids, so each is hidden before the next)
		AdMobViewer adMob = new AdMobViewer(activity, "YOUR_BANNER_ID_1", true);
		// A first argument of 1 shows the banner and 0 empties its layout, per AdMobViewerTest;
		// AdMob's layout id is 123, and Adwo's 0x7B is the same number.
		adMob.setupAds(1, Gravity.BOTTOM, "game action", true);
		adMob.setupAds(0, Gravity.BOTTOM, "", true);
		AdwoViewer adwo = new AdwoViewer(activity, "YOUR_ADWO_BANNER_ID", true);
		adwo.setupAds(1, Gravity.TOP, "", true);
		adwo.setupAds(0, Gravity.TOP, "", true);
		// Nothing after this hides the Umeng banner, so it is still up at the end.
		new UmengViewer(activity, "YOUR_UMENG_CLIENT_ID", "slot", true).setupAds(1, Gravity.TOP, "", true);

		// Offer walls
		DianJinViewer.instance().init("5035", "key", true);
		// init comes first: DianJinViewerTest shows getBalance before init reporting
		// DianJinPlatform.DIANJIN_ERROR to Unity.
		DianJinViewer.instance().getBalance(true);
		DianJinViewer.instance().consume(5, true);
		DianJinViewer.instance().showOfferWall(true);
		TNKViewer.instance().init("YOUR_TNK_GOOGLE_PLAY_APP_ID", "key", true);
		TNKViewer.instance().getBalance(true);
		TNKViewer.instance().consume(5, true);
		TNKViewer.instance().showOfferWall(true);
		YijifenViewer.instance().init("550", "key", "dev", true);
		YijifenViewer.instance().getBalance(true);
		YijifenViewer.instance().consume(5, true);
		YijifenViewer.instance().showOfferWall(true);

		// Links and MoreApps
		KaKaoUtilities.instance().getKakaoAppLink("http://example.com", "Play with me", "market://details", true);
		SmaadFacade.showOfferWall("zone-1");
		TestSupport.deliver();

		// TStore
		TStoreInapp tstore = new TStoreInapp();
		// The handler is bound to the main looper, so its println runs only when that looper is
		// idled below.
		tstore.initLib(activity, activity, new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				System.out.println("TStore message what=" + msg.what + " obj=" + msg.obj);
			}
		}, "tstore-app");
		tstore.requestPayment("P0001", "Gems", "T1", "info");
		tstore.requestCommand("P0001", TStoreInapp.COMMAND_TYPE_ITEMAUTH);
		// Runs the messages still queued on the main looper, including the TStore handler's, so
		// they print before the summary.
		ShadowLooper.idleMainLooper();

		System.out.println("Server recorded: " + server);
		Intent started;
		// getNextStartedActivity removes each intent as it returns it and gives null once none
		// remain, so every start prints exactly once.
		while ((started = shadowOf(app).getNextStartedActivity()) != null) {
			System.out.println("Started activity: " + started);
		}
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// Only AlertDialogs are printed, because the title is read through the AlertDialog
			// shadow.
			if (dialog instanceof AlertDialog) {
				System.out.println("Dialog: " + shadowOf((AlertDialog) dialog).getTitle());
			}
		}
		for (Notification notification : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
			System.out.println("Notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
					+ " / " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
		}
		// Stopped only after its record has been printed.
		server.stop();
	}
}
