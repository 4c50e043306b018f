/*
 * Receives the result of AsyncFetchPageTask: either the fetched page text or a failure signal.
 */
package jp.ralravex.MoreApps;

public interface AsyncFetchPageTaskCallback {
	
	public void onSuccessFetchPage(String html);
	public void onFailedFetchPage();

}
