/*
 * Holds a debug flag and the base server URL for MoreApps; the URL is static and can be changed at
 * runtime.
 */
package jp.ralravex.MoreApps;

public final class MoreAppsConfig {
	public final static boolean DEBUG = true;
	public static String SERVER_URL = "http://127.0.0.1:8080/moreapps/";
}
