// Stand-in for the KT store SDK's activity, a billing service: it answers unpaid. Its store starts
// empty; only a test's own call to stockPaidItem adds an item whose purchases are paid. Not KT's
// code.
package com.kt.olleh.inapp;

import android.app.Activity;

import com.kt.olleh.inapp.net.ResDIDetail;
import com.kt.olleh.inapp.net.ResDIList;
import com.kt.olleh.inapp.net.ResDIListRecord;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

public class KTInAppActivity extends Activity {
	private final Map<String, ResDIDetail> store = new LinkedHashMap<>();
	private final Map<String, ResDIDetail> bought = new LinkedHashMap<>();
	private int transactions;

	private OnInAppListener listener;

	/** Only tests call this: the store holds the item, and purchases of it are paid. */
	public void stockPaidItem(String appId, String diId, String title, String price) {
		store.put(appId + "/" + diId, new ResDIDetail(appId, diId, title, price));
	}

	public void init(OnInAppListener listener) {
		this.listener = listener;
	}

	public void purchase(String appId, String diId) {
		ResDIDetail item = store.get(appId + "/" + diId);
		if (item == null) {
			listener.OnError("PAY_FAIL", "The payment was not made.");
			return;
		}
		bought.put(appId + "/" + diId, item);
		listener.OnResultPurchase("TX" + (++transactions), appId, diId);
	}

	public void getDIInformation(String appId, String diId) {
		ResDIDetail item = store.get(appId + "/" + diId);
		if (item == null) {
			listener.OnError("NO_ITEM", "No such item: " + diId);
		} else {
			listener.OnResultAPI("getDiDetail", item);
		}
	}

	public void getDIPurchaseList(String appId) {
		Vector<ResDIListRecord> records = new Vector<>();
		for (ResDIDetail item : bought.values()) {
			if (item.getAppId().equals(appId)) {
				records.add(new ResDIListRecord(item.getDiId(), item.getDiTitle()));
			}
		}
		listener.OnResultAPI("getBuyDiList", new ResDIList(records));
	}
}
