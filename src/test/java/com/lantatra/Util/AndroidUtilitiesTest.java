/*
 * Checks AndroidUtilities' device readers after the line number and ANDROID_ID are set through
 * Robolectric. The zh-rCN qualifier sets a Chinese locale, and the language is expected as "zh"
 * without the region.
 */
package com.lantatra.Util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.lantatra.Main.KTIAPActivity;
import com.lantatra.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AndroidUtilitiesTest {
	@Test
	@Config(qualifiers = "zh-rCN")
	public void deviceInfo() throws Exception {
		KTIAPActivity activity = TestSupport.launch();
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("01055556666");
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");

		assertEquals("01055556666", AndroidUtilities.getPhoneNumber(true));
		assertEquals("a1b2c3", AndroidUtilities.getAndroidID(true));
		assertEquals("zh", AndroidUtilities.getLanguage(true));
	}
}
