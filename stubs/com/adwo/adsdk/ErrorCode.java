// Stand-in for the Adwo SDK's error code. Not Adwo's code.
package com.adwo.adsdk;

public class ErrorCode {
	private final int errorCode;
	private final String errorString;

	ErrorCode(int errorCode, String errorString) {
		this.errorCode = errorCode;
		this.errorString = errorString;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorString() {
		return errorString;
	}
}
