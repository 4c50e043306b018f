/*
 * Checks TStoreInapp against IapPlugin, whose static paying flag decides whether a payment
 * succeeds and is reset after each test. initLib gets a main-looper Handler that copies each
 * Message, because the looper recycles the original after dispatch. last() idles the main looper
 * and returns the newest copy, and command() sends a command, checks its result code and returns
 * its JSON. Tests cover unpaid and paid payments, invalid input, listing and using bought items,
 * and that calls fail after onDestory.
 */
package dordeVan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lantatra.Main.KTIAPActivity;
import com.lantatra.TestSupport;
import com.skplanet.dodo.IapPlugin;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TStoreInappTest {
	private final List<Message> messages = new ArrayList<>();
	private final TStoreInapp store = new TStoreInapp();

	@Before
	public void setUp() throws Exception {
		KTIAPActivity activity = TestSupport.launch();
		store.initLib(activity, activity, new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				messages.add(Message.obtain(msg));
			}
		}, " app1 ");
	}

	@After
	public void tearDown() {
		IapPlugin.setPaying(false);
	}

	private Message last() {
		ShadowLooper.idleMainLooper();
		return messages.get(messages.size() - 1);
	}

	/**
	 * Fails the test if the request is refused or answered with another code; otherwise returns
	 * the reply's JSON payload.
	 */
	private JSONObject command(String productIds, int type, int expectedWhat) {
		assertTrue(store.requestCommand(productIds, type));
		Message message = last();
		assertEquals(expectedWhat, message.what);
		return (JSONObject) message.obj;
	}

	@Test
	public void paymentFailsUnpaidAndSucceedsPaid() {
		// The unpaid call is still accepted (true), but its result message reports a failed
		// charge.
		assertTrue(store.requestPayment("P1", "Gem", "T1", null));
		assertEquals(TStoreInapp.INAPP_CHAGE_FAIL, last().what);

		IapPlugin.setPaying(true);
		assertTrue(store.requestPayment("P1", "Gem: 100", "T1", "order:778"));
		assertEquals(TStoreInapp.INAPP_CHAGE_SUCESS, last().what);
	}

	@Test
	public void paymentErrorOfTheStore() {
		// A blank product id is accepted, then answered with an error string of the form
		// "…:INVALID_PARAM:…".
		assertTrue(store.requestPayment(" ", "Gem", "T1", "info"));

		Message message = last();
		assertEquals(TStoreInapp.INAPP_CHAGE_ERROR, message.what);
		assertTrue(((String) message.obj).matches("[^:]+:INVALID_PARAM:.+"));
	}

	@Test
	public void commandsAnswerWithTheBoughtItems() throws Exception {
		// Before any purchase, whole auth succeeds with code "0000" and an empty product list.
		JSONObject none = command("P1", TStoreInapp.COMMAND_TYPE_ITEMWHOLEAUTH, TStoreInapp.COMMAND_RESULT_ITEMWHOLEAUTH_SUCESS);
		assertEquals("0000", none.getString("code"));
		assertEquals(0, none.getJSONArray("product").length());

		IapPlugin.setPaying(true);
		store.requestPayment("P1", "Gem", "T1", "info");
		store.requestPayment("P2", "Gold", "T2", "info");
		// Lets both payment results be handled before the items are queried.
		ShadowLooper.idleMainLooper();

		// An empty id list asks for every bought item, here P1 and P2.
		assertEquals("[\"P1\",\"P2\"]", command("", TStoreInapp.COMMAND_TYPE_ITEMWHOLEAUTH,
				TStoreInapp.COMMAND_RESULT_ITEMWHOLEAUTH_SUCESS).getJSONArray("product").toString());
		// Of "P2, P3", only P2 was bought, so only P2 is listed.
		assertEquals("[\"P2\"]", command("P2, P3", TStoreInapp.COMMAND_TYPE_ITEMAUTH,
				TStoreInapp.COMMAND_RESULT_ITEMAUTH_SUCESS).getJSONArray("product").toString());
		// Using P1 consumes it: whole auth then lists only P2, and a second use of P1 no longer
		// returns "0000".
		assertEquals("0000", command("P1", TStoreInapp.COMMAND_TYPE_ITEMUSE,
				TStoreInapp.COMMAND_RESULT_ITEMUSE_SUCESS).getString("code"));
		assertEquals("[\"P2\"]", command("", TStoreInapp.COMMAND_TYPE_ITEMWHOLEAUTH,
				TStoreInapp.COMMAND_RESULT_ITEMWHOLEAUTH_SUCESS).getJSONArray("product").toString());
		assertFalse("0000".equals(command("P1", TStoreInapp.COMMAND_TYPE_ITEMUSE,
				TStoreInapp.COMMAND_RESULT_ITEMUSE_SUCESS).getString("code")));
	}

	@Test
	public void commandErrorOfTheStore() {
		// Type 9 is accepted but answered with a command error whose text contains code
		// INVALID_JSON.
		assertTrue(store.requestCommand("P1", 9));

		Message message = last();
		assertEquals(TStoreInapp.COMMAND_RESULT_ERROR, message.what);
		assertTrue(((String) message.obj).contains(" code:INVALID_JSON msg:"));
	}

	@Test
	public void destroyClosesThePlugin() {
		// After onDestory, requestPayment returns false and still reports a charge error.
		store.onDestory();

		assertFalse(store.requestPayment("P1", "Gem", "T1", "info"));
		assertEquals(TStoreInapp.INAPP_CHAGE_ERROR, last().what);
	}
}
