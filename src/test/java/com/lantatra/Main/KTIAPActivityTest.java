package com.lantatra.Main;

import static org.junit.Assert.assertSame;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.view.ViewGroup;

@RunWith(RobolectricTestRunner.class)
public class KTIAPActivityTest {
	@Test
	public void startsWithTheUnityPlayerAsItsContent() {
		KTIAPActivity activity = Robolectric.buildActivity(KTIAPActivity.class).setup().get();

		ViewGroup content = activity.findViewById(android.R.id.content);
		assertSame(activity, UnityPlayer.currentActivity);
		assertSame(UnityPlayer.class, content.getChildAt(0).getClass());
	}
}
