// Stand-in for the KT store SDK's purchase list reply. Not KT's code.
package com.kt.olleh.inapp.net;

import java.util.Vector;

public class ResDIList extends Response {
	private final Vector<ResDIListRecord> record;

	public ResDIList(Vector<ResDIListRecord> record) {
		this.record = record;
	}

	public Vector<ResDIListRecord> getRecord() {
		return record;
	}
}
