/*
 * Checks that GCMUtilities.openWebView starts WebViewActivity from the game activity. Once built
 * from that same intent, the activity's content WebView must load the given URL.
 */
package com.lantatra.Main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lantatra.GCM.GCMUtilities;
import com.lantatra.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
	@Test
	public void openWebViewShowsThePage() throws Exception {
		KTIAPActivity game = TestSupport.launch();

		GCMUtilities.instance().openWebView("http://game.test/notice");

		Intent started = shadowOf(game).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
		// Building from the captured intent hands over its extras, so the page receives the URL
		// that was sent.
		WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
		WebView view = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("http://game.test/notice", shadowOf(view).getLastLoadedUrl());
	}
}
