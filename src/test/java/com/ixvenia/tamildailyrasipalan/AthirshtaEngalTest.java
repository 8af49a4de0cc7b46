/*
 * Drives the lucky-number screen under Robolectric: each check picks a spinner position, presses
 * submit and reads the four result fields as one string. Positions 28 and 29 must give numbers 1
 * and 2 with their dates, ruling planet and stones, and position 0 must change nothing.
 */
package com.ixvenia.tamildailyrasipalan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AthirshtaEngalTest {

	/**
	 * Returns the texts of enn, thedhi, aadhikkam and karkal in that order, each followed by '|',
	 * so a single assertEquals compares all four fields at once.
	 */
	private static String press(Activity a, int position) {
		((Spinner) a.findViewById(R.id.SpinnerFeedbackType)).setSelection(position);
		a.findViewById(R.id.btnSubmit).performClick();
		int[] ids = {R.id.enn, R.id.thedhi, R.id.aadhikkam, R.id.karkal};
		StringBuilder shown = new StringBuilder();
		for (int id : ids) {
			shown.append(((TextView) a.findViewById(id)).getText()).append('|');
		}
		return shown.toString();
	}

	@Test
	public void birthDateShowsNumberDatesPlanetAndStones() {
		// setup() takes the activity through create, start and resume, so its views and click
		// handlers exist before press uses them.
		Activity a = Robolectric.buildActivity(AthirshtaEngal.class).setup().get();
		String one = "உங்கள் எண்-1|அதிர்ஷ்ட தேதி-1,10,19,28|ஆதிக்கம்-சூரியன்|அதிர்ஷ்ட கற்கள்-மாணிக்கம்,புஷ்பராகம்|";
		assertEquals(one, press(a, 28));
		// The first entry, "Select Your Birthdate", leaves the fields as they were.
		assertEquals(one, press(a, 0));
		assertEquals("உங்கள் எண்-2|அதிர்ஷ்ட தேதி-9,16,25|ஆதிக்கம்-சந்திரன்|அதிர்ஷ்ட கற்கள்-முத்து, வைடூரியம்|", press(a, 29));
	}
}
