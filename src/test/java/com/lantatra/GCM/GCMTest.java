/*
 * Robolectric tests of GCMUtilities' registration and push handling and of the CommonUtilities and
 * ServerUtilities helpers. Each test starts a StubServer, launches the activity and calls init
 * with that server's register and unregister URLs. Registrations and pushes are broadcasts that
 * run only at deliver. Results are read from three places: the messages sent to Unity, the bodies
 * the server recorded, and GCMRegistrar's stored id and server flag.
 */
package com.lantatra.GCM;

import static com.lantatra.TestSupport.deliver;
import static com.lantatra.TestSupport.setGameProcess;
import static com.lantatra.TestSupport.unity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.google.android.gcm.GCMRegistrar;
import com.lantatra.Main.KTIAPActivity;
import com.lantatra.TestSupport;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GCMTest {
	private static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
	private static final String REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";

	private StubServer server;
	private Application app;
	/**
	 * One shared instance for all tests; setUp's init points it at the current test's server.
	 */
	private GCMUtilities gcm = GCMUtilities.instance();

	@Before
	public void setUp() throws Exception {
		server = new StubServer(0);
		TestSupport.launch();
		app = RuntimeEnvironment.getApplication();
		gcm.init(false, server.url("/register"), server.url("/unregister"), "sender-1", true);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Returns the id GCMRegistrar stored once the registration broadcast has been delivered.
	 */
	private String register() throws Exception {
		gcm.registerGCM();
		deliver();
		return GCMRegistrar.getRegistrationId(app);
	}

	private void pushService(Intent intent) throws Exception {
		// Setting the package and a category equal to it is how these broadcasts reach the app's
		// own receiver.
		app.sendBroadcast(intent.setPackage(app.getPackageName()).addCategory(app.getPackageName()));
		deliver();
	}

	@Test
	public void registerOnNewInstallReachesUnityAndTheServer() throws Exception {
		String regId = register();

		// The id starts with the sender passed to init, followed by a colon.
		assertTrue(regId.startsWith("sender-1:"));
		assertTrue(unity().contains("GCMAndroidManager.onRegistered: " + regId));
		assertEquals(Collections.singletonList(Collections.singletonMap("regId", regId)), server.posts("/register"));
		assertTrue(GCMRegistrar.isRegisteredOnServer(app));
	}

	@Test
	public void blueBerryServerGetsTheGameAndDeviceFields() throws Exception {
		// A line number is set so phoneNum has a value to send.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("+821012345678");
		gcm.init(true, server.url("/register"), server.url("/unregister"), "sender-1", true);
		gcm.setParams("77", "3", "1", "12");

		String regId = register();

		Map<String, String> expected = new LinkedHashMap<>();
		expected.put("gameID", "77");
		expected.put("marketID", "3");
		expected.put("isPaid", "1");
		expected.put("phoneNum", "+821012345678");
		expected.put("phoneModel", Build.MODEL);
		expected.put("pushID", regId);
		expected.put("gameVer", "12");
		// Map equality ignores order, so this checks the fields and values but not their sequence:
		// 77, 3, 1 and 12 land in gameID, marketID, isPaid and gameVer.
		assertEquals(Collections.singletonList(expected), server.posts("/register"));
	}

	@Test
	public void registerWhenAlreadyRegistered() throws Exception {
		String regId = register();
		int broadcasts = shadowOf(app).getBroadcastIntents().size();

		gcm.registerGCM();
		// With an id stored and the server flag set, a second registerGCM sends no broadcast.
		assertEquals(broadcasts, shadowOf(app).getBroadcastIntents().size());

		// With the server flag cleared, registering again unregisters. Unity hears onUnregistered,
		// the stored id becomes empty, and nothing is posted to /unregister.
		GCMRegistrar.setRegisteredOnServer(app, false);
		gcm.registerGCM();
		deliver();
		assertTrue(unity().contains("GCMAndroidManager.onUnregistered: " + regId));
		assertEquals("", GCMRegistrar.getRegistrationId(app));
		assertTrue(server.posts("/unregister").isEmpty());
	}

	@Test
	public void unregisterReachesUnityAndTheServer() throws Exception {
		String regId = register();

		gcm.unregisterGCM();
		deliver();

		assertTrue(unity().contains("GCMAndroidManager.onUnregistered: " + regId));
		assertEquals(Collections.singletonList(Collections.singletonMap("regId", regId)), server.posts("/unregister"));
		// A successful unregister post clears the server flag.
		assertFalse(GCMRegistrar.isRegisteredOnServer(app));
	}

	@Test
	public void pushMessageNotifiesOnlyOutsideTheGame() throws Exception {
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		setGameProcess(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
		pushService(new Intent(RECEIVE).putExtra("message", "1##Gift##Come back"));
		// While the game is in the foreground, the push posts no notification.
		assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

		setGameProcess(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
		// A RECEIVE without a message extra posts nothing, which the count of one below confirms.
		pushService(new Intent(RECEIVE));
		pushService(new Intent(RECEIVE).putExtra("message", "1##Gift##Come back"));

		List<Notification> posted = shadowOf(notifications).getAllNotifications();
		assertEquals(1, posted.size());
		assertEquals("Gift", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Come back", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// The notification's content intent targets KTIAPActivity.
		assertEquals(KTIAPActivity.class.getName(),
				shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void pushServiceEventsReachUnity() throws Exception {
		pushService(new Intent(RECEIVE).putExtra("message_type", "deleted_messages").putExtra("total_deleted", "4"));
		pushService(new Intent(REGISTRATION).putExtra("error", "ACCOUNT_MISSING"));
		pushService(new Intent(REGISTRATION).putExtra("error", "SERVICE_NOT_AVAILABLE"));

		assertEquals(java.util.Arrays.asList(
				"GCMAndroidManager.onDeletedMessages: Received deleted messages notification=4",
				"GCMAndroidManager.onError: Received error: ACCOUNT_MISSING",
				"GCMAndroidManager.onRecoverableError: Received recoverable error: SERVICE_NOT_AVAILABLE"), unity());
	}

	@Test
	public void destroyWithAndWithoutTheReceiver() throws Exception {
		// destroy before any registration must not throw.
		gcm.destroy();

		register();
		Intent display = new Intent(app.getPackageName() + CommonUtilities.DISPLAY_MESSAGE_ACTION);
		assertFalse(shadowOf(app).getReceiversForIntent(display).isEmpty());
		gcm.destroy();
		// After registration a receiver listens for the package name plus DISPLAY_MESSAGE_ACTION,
		// and destroy unregisters it.
		assertTrue(shadowOf(app).getReceiversForIntent(display).isEmpty());
	}

	@Test
	public void parseMessage() {
		// msgTitle takes the second "##" field, while msgValue and msgNone return the whole
		// string.
		assertEquals("Hi", CommonUtilities.parseMessage("1##Hi##Text", CommonUtilities.msgTitle));
		assertEquals("1##Hi##Text", CommonUtilities.parseMessage("1##Hi##Text", CommonUtilities.msgValue));
		assertEquals("1##Hi##Text", CommonUtilities.parseMessage("1##Hi##Text", CommonUtilities.msgNone));
	}

	@Test
	public void registerRetriesUntilTheServerAnswers() throws Exception {
		AtomicInteger posts = new AtomicInteger();
		HttpServer flaky = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		flaky.createContext("/", exchange -> {
			// The request body is drained before answering, and -1 sends headers only, with no
			// body.
			exchange.getRequestBody().readAllBytes();
			// Only the first post gets 500, so success after exactly two posts shows a single
			// retry.
			exchange.sendResponseHeaders(posts.incrementAndGet() == 1 ? 500 : 200, -1);
			exchange.close();
		});
		flaky.start();
		try {
			CommonUtilities.REGISTER_SERVER_URL = "http://127.0.0.1:" + flaky.getAddress().getPort() + "/register";
			assertTrue(ServerUtilities.register(app, "id-1", false));
			assertEquals(2, posts.get());
			assertTrue(GCMRegistrar.isRegisteredOnServer(app));
		} finally {
			flaky.stop(0);
		}

		// A URL that can't be parsed surfaces as IllegalArgumentException rather than a false
		// result.
		CommonUtilities.REGISTER_SERVER_URL = "not a url";
		try {
			ServerUtilities.register(app, "id-1", false);
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void unregisterFailureKeepsTheServerFlag() {
		server.stop();
		GCMRegistrar.setRegisteredOnServer(app, true);

		// With the server stopped the unregister post fails, and the flag stays set.
		ServerUtilities.unregister(app, "id-1");

		assertTrue(GCMRegistrar.isRegisteredOnServer(app));
	}

	@Test
	public void aliveAndForeground() {
		// A cached process counts as alive but not foreground.
		setGameProcess(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
		assertTrue(CommonUtilities.checkAppIsAlive(app));
		assertFalse(CommonUtilities.checkAppIsForeground(app));

		setGameProcess(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
		assertTrue(CommonUtilities.checkAppIsForeground(app));

		ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo("other.app", 2, null);
		other.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
		// A process list holding only another package makes the game count as neither alive nor
		// foreground.
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(other));
		assertFalse(CommonUtilities.checkAppIsAlive(app));
		assertFalse(CommonUtilities.checkAppIsForeground(app));
	}
}
