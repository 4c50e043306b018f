/*
 * Checks that the GSON and json-simple converters from ConverterFactory behave alike. They must
 * write CommandRequest objects to the same JSON, read a result reply into Response the same way,
 * and print a receipt reply the same way. makeParam is tested on its own because the expected JSON
 * depends on how it fills product_id and action.
 */
package raldaBex.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

import raldaBex.pdu.CommandRequest;
import raldaBex.pdu.Response;

public class ConvertersTest {
	private final Converter gson = ConverterFactory.getConverter(ConverterFactory.GSON);
	private final Converter json = ConverterFactory.getConverter(ConverterFactory.JSON_SIMPLE);

	@Test
	public void factoryNamesTheTwoConverters() {
		assertTrue(gson instanceof GsonConverter);
		assertTrue(json instanceof JsonConverter);
		// The no-argument call must return the same object as the GSON lookup, and an unknown name
		// such as "xml" must give null rather than throw.
		assertSame(gson, ConverterFactory.getConverter());
		assertNull(ConverterFactory.getConverter("xml"));
	}

	@Test
	public void bothWriteTheSameJson() {
		CommandRequest plain = CommandRequest.makeRequest("auth_item", CommandRequest.Parameter.makeParam("A1", "P1", "P2"));
		CommandRequest withAction = CommandRequest.makeRequest("item_use",
				CommandRequest.Parameter.makeParam("A1", "key", new String[] { "P1" }));

		// Key order is fixed: method, then param with appid before product_id. When there is an
		// action it sits between them, and a null action is left out.
		assertEquals("{\"method\":\"auth_item\",\"param\":{\"appid\":\"A1\",\"product_id\":[\"P1\",\"P2\"]}}", gson.toJson(plain));
		assertEquals(gson.toJson(plain), json.toJson(plain));
		assertEquals("{\"method\":\"item_use\",\"param\":{\"appid\":\"A1\",\"action\":\"key\",\"product_id\":[\"P1\"]}}",
				json.toJson(withAction));
		assertEquals(gson.toJson(withAction), json.toJson(withAction));
	}

	@Test
	public void bothReadAReplyAlike() {
		for (Converter converter : Arrays.asList(gson, json)) {
			Response response = converter.fromJson("{\"result\":{\"code\":\"0000\",\"message\":\"ok\"}}");
			assertEquals("0000", response.result.code);
			assertEquals("ok", response.result.message);
			// Text that is not JSON, and JSON with no result object, must both give null from
			// fromJson.
			assertNull(converter.fromJson("not json"));
			assertNull(converter.fromJson("{\"other\":1}"));
			assertEquals("status=1, detail=9100, message=bad",
					converter.fromJson2VerifyReceipt("{\"status\":1,\"detail\":\"9100\",\"message\":\"bad\"}").toString());
		}
	}

	@Test
	public void makeParam() {
		// A null array of ids must give an empty product_id list, not null.
		assertTrue(CommandRequest.Parameter.makeParam("A1", (String[]) null).product_id.isEmpty());
		CommandRequest.Parameter two = CommandRequest.Parameter.makeParam("A1", "a", "b");
		assertEquals(Arrays.asList("a", "b"), two.product_id);
		assertNull(two.action);
		// The overload that takes a String before the id array puts that String in action, while
		// the ids-only form leaves action null.
		assertEquals("key", CommandRequest.Parameter.makeParam("A1", "key", new String[] { "a" }).action);
	}
}
