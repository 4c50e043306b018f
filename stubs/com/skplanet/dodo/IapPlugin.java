// Stand-in for the TStore SDK's plugin, a billing service: payments answer unpaid unless a test's
// own call to setPaying made them pay. Each request gets a new "req.id" and is answered later on
// the main thread. Commands read the JSON that CommandBuilder writes. Not SK planet's code.
package com.skplanet.dodo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class IapPlugin {
	private static boolean paying;
	private static int requests;

	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Purchases live only in this plugin instance's set, so each plugin that getPlugin returns
	 * starts with nothing bought, whereas the TStore service keeps a user's purchases on its
	 * server.
	 */
	private final Set<String> bought = new LinkedHashSet<>();
	private boolean closed;

	public interface RequestCallback {
		void onResponse(IapResponse response);

		void onError(String reqid, String errcode, String errmsg);
	}

	private IapPlugin() {
	}

	public static IapPlugin getPlugin(Activity activity) {
		return new IapPlugin();
	}

	/** Only tests call this. */
	public static void setPaying(boolean pay) {
		paying = pay;
	}

	/** params: "appid=...&product_id=...&product_name=...&tid=...&bpinfo=..." */
	public Bundle sendPaymentRequest(String params, RequestCallback callback) {
		Map<String, String> query = new HashMap<>();
		for (String pair : String.valueOf(params).split("&")) {
			int eq = pair.indexOf('=');
			if (eq >= 0) {
				query.put(pair.substring(0, eq), pair.substring(eq + 1));
			}
		}
		String appId = query.get("appid");
		String productId = query.get("product_id");
		return answer(callback, (reqId) -> {
			if (appId == null || appId.isEmpty() || productId == null || productId.isEmpty()) {
				callback.onError(reqId, "INVALID_PARAM", "appid and product_id are required");
				return;
			}
			if (paying) {
				bought.add(productId);
			}
			JSONObject result = result(paying ? "0000" : "9100", paying ? "paid" : "not paid").put("product_id", productId);
			callback.onResponse(new IapResponse(new JSONObject().put("result", result).toString()));
		});
	}

	public Bundle sendCommandRequest(String json, RequestCallback callback) {
		return answer(callback, (reqId) -> {
			try {
				JSONObject command = new JSONObject(String.valueOf(json));
				String method = command.getString("method");
				JSONArray asked = command.getJSONObject("param").optJSONArray("product_id");
				JSONArray products = new JSONArray();
				for (int i = 0; asked != null && i < asked.length(); i++) {
					if (bought.contains(asked.getString(i))) {
						products.put(asked.getString(i));
					}
				}
				JSONObject result;
				if (method.equals("whole_auth_item")) {
					result = result("0000", "ok").put("product", new JSONArray(bought));
				} else if (method.equals("auth_item")) {
					result = result("0000", "ok").put("product", products);
				} else if (method.equals("item_use")) {
					boolean allBought = asked != null && asked.length() > 0 && products.length() == asked.length();
					for (int i = 0; allBought && i < products.length(); i++) {
						bought.remove(products.getString(i));
					}
					result = allBought ? result("0000", "used").put("product", products) : result("9200", "not bought");
				} else {
					callback.onError(reqId, "UNKNOWN_METHOD", method);
					return;
				}
				callback.onResponse(new IapResponse(new JSONObject().put("result", result).toString()));
			} catch (JSONException e) {
				callback.onError(reqId, "INVALID_JSON", e.getMessage());
			}
		});
	}

	public void exit() {
		closed = true;
		handler.removeCallbacksAndMessages(null);
	}

	private interface Reply {
		void send(String reqId) throws JSONException;
	}

	private Bundle answer(RequestCallback callback, Reply reply) {
		if (closed) {
			return null;
		}
		String reqId = "REQ" + (++requests);
		handler.post(() -> {
			try {
				reply.send(reqId);
			} catch (JSONException e) {
				callback.onError(reqId, "INVALID_JSON", e.getMessage());
			}
		});
		Bundle req = new Bundle();
		req.putString("req.id", reqId);
		return req;
	}

	private static JSONObject result(String code, String message) throws JSONException {
		return new JSONObject().put("code", code).put("message", message);
	}
}
