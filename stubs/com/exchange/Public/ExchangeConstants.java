// Stand-in for the Umeng exchange SDK's settings. Not Umeng's code.
package com.exchange.Public;

public final class ExchangeConstants {
	public static boolean DEBUG_MODE = false;
	public static boolean ONLY_CHINESE = true;

	private ExchangeConstants() {
	}
}
