// Stand-in for the AdMob SDK's id check. Not Google's code.
package com.google.ads.util;

public final class a {
	private a() {
	}

	public static void a(String id) {
		if (id == null || id.isEmpty()) {
			throw new IllegalArgumentException("The id must not be null or empty");
		}
	}
}
