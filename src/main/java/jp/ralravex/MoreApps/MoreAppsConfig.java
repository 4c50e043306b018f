package jp.ralravex.MoreApps;

public final class MoreAppsConfig {
	public final static boolean DEBUG = true;
}
