/*
 * Opens static information screens and checks their titles, opening text and image, and, on a
 * phone-sized configuration, that the main content really falls inside the visible screen.
 */
package com.ixvenia.tamildailyrasipalan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void assertShownOnScreen(Activity a, int id) {
		// The part of the view that its parents leave visible, in the window's coordinates.
		Rect shown = new Rect();
		// getGlobalVisibleRect returns false when no part of the view is visible. The height check
		// rejects a view squeezed to nothing, and top < 1280 rejects one pushed below the screen,
		// since 640dp at xhdpi (2x) is 1280 px.
		assertTrue(a.findViewById(id).getGlobalVisibleRect(shown) && shown.height() > 0 && shown.top < 1280);
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void contentIsLaidOutOnAPhoneScreenBesideTheBanner() {
		assertShownOnScreen(Robolectric.buildActivity(NatchatraTempleActivity.class).setup().get(), R.id.txtEntries);
		assertShownOnScreen(Robolectric.buildActivity(TempleFactsList.class).setup().get(), R.id.templefact);
	}

	@Test
	public void aboutUsShowsTitleAndText() {
		Activity a = Robolectric.buildActivity(AboutUs.class).setup().get();
		assertEquals("செயலியை பற்றி", text(a, R.id.txtTitleApp));
		assertTrue(text(a, R.id.txtAboutUs).startsWith("வணக்கம். தின ராசி பலனை"));
	}

	@Test
	public void termsShowsBothTexts() {
		Activity a = Robolectric.buildActivity(TermsActivity.class).setup().get();
		assertTrue(text(a, R.id.txtFaq2).startsWith("This App is 100% Free."));
		assertTrue(text(a, R.id.txtFaq4).startsWith("User/customer shall bear full responsibility"));
	}

	@Test
	public void gowriPanjangamShowsTitleAndImage() {
		Activity a = Robolectric.buildActivity(GowriPanjangam.class).setup().get();
		assertEquals("கௌரி பஞ்சாங்கம்", text(a, R.id.txtTitleApp));
		assertNotNull(((ImageView) a.findViewById(R.id.enkanidham)).getDrawable());
	}

	@Test
	public void jothirLingangalShowsTitleAndTwelveTemples() {
		Activity a = Robolectric.buildActivity(JothirLingangalActivity.class).setup().get();
		assertEquals("ஜோதிர் லிங்கங்கள்", text(a, R.id.txtTitleApp));
		// Only the first and twelfth temples are checked in full; the ten between them must each
		// contain the shared temple phrase.
		assertEquals("ராமநாதர் திருக்கோவில், ராமநாதபுரம், தமிழ்நாடு", text(a, R.id.textView1));
		int[] ids = {R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5, R.id.textView6,
				R.id.textView7, R.id.textView8, R.id.textView9, R.id.textView10, R.id.textView11};
		for (int id : ids) {
			assertTrue(text(a, id).contains("திருக்கோவில், "));
		}
		assertEquals("கேதாரீஸ்வரர் திருக்கோவில், ருத்ரப்ரயாக், உத்த்ராஞ்சல்", text(a, R.id.textView12));
	}
}
