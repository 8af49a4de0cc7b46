/*
 * Checks that the splash screen shows its three lines and then, without any input, opens
 * NewHomeActivity and finishes itself.
 */
package com.ixvenia.tamildailyrasipalan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	@Test
	public void showsItsLinesThenOpensTheHomeScreen() throws Exception {
		CrazyIdeasActivity splash = Robolectric.buildActivity(CrazyIdeasActivity.class).setup().get();
		assertEquals("தமிழ் தின ராசிபலன்", ((TextView) splash.findViewById(R.id.textView2)).getText().toString());
		assertEquals("நாட்காட்டி - தினபலன்", ((TextView) splash.findViewById(R.id.textView3)).getText().toString());
		assertEquals("ஆன்மிக தகவல் களஞ்சியம்", ((TextView) splash.findViewById(R.id.textView4)).getText().toString());

		Intent next = null;
		// Polls up to 100 times at 50 ms, about 5 s, running posted main-looper work each time,
		// until the splash has started an activity.
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertEquals(NewHomeActivity.class.getName(), next.getComponent().getClassName());
		// The splash must close itself so that back from home does not return to it.
		assertTrue(splash.isFinishing());
	}
}
