// Stand-in for one bought item in the KT store SDK's purchase list. Not KT's code.
package com.kt.olleh.inapp.net;

public class ResDIListRecord {
	private final String diID;
	private final String diTitle;

	public ResDIListRecord(String diID, String diTitle) {
		this.diID = diID;
		this.diTitle = diTitle;
	}

	public String getDiID() {
		return diID;
	}

	public String getDiTitle() {
		return diTitle;
	}
}
