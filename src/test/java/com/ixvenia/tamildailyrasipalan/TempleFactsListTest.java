/*
 * Exercises the temple facts pager: eight facts are shown one at a time and moved through with
 * buttons, with horizontal swipes on the fact text, or with a go-to-page dialog. Toasts appear at
 * either end and for page numbers out of range. Back saves the page index to the shared
 * preferences "TempleFactsRem" under "pagenumber", and opening the screen reads it again. The
 * field a holds the screen that every helper acts on, so open must run first in each test.
 */
package com.ixvenia.tamildailyrasipalan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TempleFactsListTest {
	private TempleFactsList a;

	private TempleFactsList open() {
		return a = Robolectric.buildActivity(TempleFactsList.class).setup().get();
	}

	private String text(int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private void click(int id) {
		a.findViewById(id).performClick();
	}

	/**
	 * Sends DOWN, a MOVE halfway and UP, 20 ms apart, at a fixed y of 20. A right-to-left swipe
	 * (300 to 50) moves forward and a left-to-right one moves back.
	 */
	private void swipe(float fromX, float toX) {
		View v = a.findViewById(R.id.templefact);
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 20, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 20, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 20, 0));
	}

	/**
	 * The toast count adds up over the whole test, so comparing it shows whether a step raised a
	 * new toast.
	 */
	private void assertToast(String msg, int count) {
		assertEquals(count, ShadowToast.shownToastCount());
		assertEquals(msg, ShadowToast.getTextOfLatestToast());
	}

	private void goTo(String page) {
		click(R.id.gotopage);
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		((EditText) d.findViewById(R.id.edittext)).setText(page);
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the work posted by the OK button before the page is read.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void showsSavedFactMovesOneAtATimeAndStoresPositionOnBack() {
		// The stored index is zero-based: 6 opens as "Page 7 of 8".
		RuntimeEnvironment.getApplication().getSharedPreferences("TempleFactsRem", 0).edit().putInt("pagenumber", 6).commit();
		open();
		assertEquals("Page 7 of 8", text(R.id.txtPage));
		assertTrue(text(R.id.templefact).contains("பல்லவ மன்னன்"));
		assertTrue(text(R.id.templename).endsWith("கடற்கரைக் கோவில்"));
		assertTrue(text(R.id.templelocation).endsWith("மாமல்லபுரம், செங்கல்பட்டு மாவட்டம்"));
		click(R.id.btnNext);
		assertEquals("Page 8 of 8", text(R.id.txtPage));
		assertTrue(text(R.id.templefact).contains("கார்த்திகை தீபத்"));
		click(R.id.btnNext);
		// At the last page, both the next button and a forward swipe give the end toast and leave
		// the page unchanged.
		assertToast("You are at the end of the gallery", 1);
		swipe(300, 50);
		assertToast("You are at the end of the gallery", 2);
		assertEquals("Page 8 of 8", text(R.id.txtPage));
		swipe(50, 300);
		assertEquals("Page 7 of 8", text(R.id.txtPage));
		click(R.id.btnPrevious);
		assertEquals("Page 6 of 8", text(R.id.txtPage));
		swipe(300, 50);
		assertEquals("Page 7 of 8", text(R.id.txtPage));
		// The count is still 2, so the moves in between raised no toast.
		assertEquals(2, ShadowToast.shownToastCount());
		// Back saves the current index, 6, which is why reopening shows page 7 again.
		a.onBackPressed();
		assertTrue(a.isFinishing());
		open();
		assertEquals("Page 7 of 8", text(R.id.txtPage));
	}

	@Test
	public void goesToTypedPageAndRejectsOthers() {
		open();
		goTo("3");
		assertEquals("Page 3 of 8", text(R.id.txtPage));
		assertTrue(text(R.id.templename).endsWith("ரங்கநாதசுவாமி கோவில்"));
		// 9 is past the last of 8 and 0 is below 1; each gives a toast and the page stays at 3.
		goTo("9");
		assertToast("Invalid Page Number", 1);
		goTo("0");
		assertToast("Invalid Page Number", 2);
		assertEquals("Page 3 of 8", text(R.id.txtPage));
		// A blank entry gets a dialog with a message instead of a toast.
		goTo(" ");
		assertEquals("Enter a valid page number", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		goTo("1");
		assertEquals("Page 1 of 8", text(R.id.txtPage));
		click(R.id.btnPrevious);
		assertToast("You are at the beginning of the gallery", 3);
		swipe(50, 300);
		assertToast("You are at the beginning of the gallery", 4);
		assertEquals("Page 1 of 8", text(R.id.txtPage));
	}

	@Test
	public void sharesFactAndItsLinkAsPlainText() {
		open();
		click(R.id.share);
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, i.getAction());
		assertEquals("text/plain", i.getType());
		String body = i.getStringExtra(Intent.EXTRA_TEXT);
		// The shared text opens with the fact of page 1, the page shown when nothing has been
		// saved.
		assertTrue(body.startsWith("இக்கோவிலை முதலாம் இராஜராஜ சோழன்"));
		assertTrue(body.contains("tfwretfacsin.asp?modtwdva=1273230&syvnexdra="));
	}

	@Test
	public void commentsButtonOpensTheShownFactsComments() {
		open();
		goTo("3");
		click(R.id.comments);
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(TempleFactsCommentsMain.class.getName(), i.getComponent().getClassName());
		assertEquals("3", i.getStringExtra("factid"));
		// Sharing in between must not change which fact the comments button refers to.
		click(R.id.share);
		shadowOf(a).getNextStartedActivity();
		click(R.id.comments);
		assertEquals("3", shadowOf(a).getNextStartedActivity().getStringExtra("factid"));
	}
}
