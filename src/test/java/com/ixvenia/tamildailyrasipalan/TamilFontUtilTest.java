/*
 * Checks TamilFontUtil.convertTamilString, which rewrites Tamil Unicode text into another
 * character sequence. It is tested word by word against set outputs, on a sentence with HTML tags
 * and digits, and on null, and then through the labels SpecialPalan shows.
 */
package com.ixvenia.tamildailyrasipalan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TamilFontUtilTest {

	private final TamilFontUtil util = new TamilFontUtil();

	@Test
	public void wordsConvertByEachRule() {
		// Each pair is input then expected output; the input is also the assertion message, so a
		// failure names the word.
		String[][] cases = {
				{"மேஷம்", "Nk\\k;"}, {"சித்திரை", "rpj;jpiu"}, {"பெயர்", "ngau;"},
				{"ஜோதிடர்", "N[hjplu;"}, {"பௌர்ணமி", "ngsu;zkp"}, {"கொடி", "nfhb"},
				{"கும்பம்", "Fk;gk;"}, {"தனுசு", "jDR"}, {"பூசம்", "G+rk;"}, {"மூலம்", "%yk;"},
				{"நூல்", "E}y;"}, {"ரூபாய்", "&gha;"}, {"ஸ்ரீலங்கா", "=yq;fh"},
				{"ராஜபக்ஷ", "uh[gf;\\"}, {"மஹிந்த", "k`pe;j"}, {"ஔவை", "xsit"}, {"அஃது", "m/J"},
				{"ஈழம்", "<ok;"}};
		for (String[] c : cases) {
			assertEquals(c[0], c[1], util.convertTamilString(c[0]));
		}
	}

	@Test
	public void sentenceKeepsMarkupAndDigitsAndNullStaysNull() {
		// Tags, Latin letters, digits and spaces pass through unchanged, and only the Tamil words
		// are rewritten.
		assertEquals("<b>FU ngau;r;rp gyd;fs; 2021</b><br>12 AM",
				util.convertTamilString("<b>குரு பெயர்ச்சி பலன்கள் 2021</b><br>12 AM"));
		assertNull(util.convertTamilString(null));
	}

	@Test
	public void specialPalanShowsConvertedLabels() {
		Activity a = Robolectric.buildActivity(SpecialPalan.class).setup().get();
		// The menu's labels are converted before they are shown, so they match the util's own
		// output.
		assertEquals("Nk\\k;", ((TextView) a.findViewById(R.id.mesham)).getText().toString());
		assertEquals("FU ngau;r;rp gyd;fs; 2021",
				((TextView) a.findViewById(R.id.introtext)).getText().toString());
	}
}
