/*
 * Checks the screens and jobs that read the bundled data through TamilWriterDatabaseHandler, using
 * Robolectric to build activities, click views and read back texts, started activities, dialogs
 * and alarms. setUp prepares the database before each test, and row inserts or replaces one
 * RasiPalan row, so a test controls the day it looks at. Dates are ddMMyyyy keys in the database
 * and dd-MM-yyyy on screen, and shown converts between the two. assertNextFive is shared with
 * DailyNotificationsTest to check the daily 05:00 alarm.
 */
package com.ixvenia.tamildailyrasipalan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** The local database jobs: daily palan, home screen, reminders and the daily notifications. */
@RunWith(RobolectricTestRunner.class)
public class DailyRasiPalanTest {
	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * Today's key in RasiPalan ID form; tests compare the screens against shown(today).
	 */
	private final String today = new SimpleDateFormat("ddMMyyyy").format(new Date());
	private TamilWriterDatabaseHandler db;

	@Before
	public void setUp() throws Exception {
		// AsyncTasks run their background part at once, their result waits for the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		db = new TamilWriterDatabaseHandler(app);
		db.createDataBase();
	}

	/**
	 * Writes all ten RasiPalan columns for id: twelve comma-separated palans p1 to p12, timing
	 * pairs where NA marks an empty half, the star list, one flag letter each from flags, and
	 * தீபம் as the extra info.
	 */
	private void row(String id, String chandrashtamam, String flags) {
		db.getWritableDatabase().execSQL("INSERT OR REPLACE INTO RasiPalan VALUES(?,?,?,?,?,?,?,?,?,?)", new Object[] {id,
				"p1,p2,p3,p4,p5,p6,p7,p8,p9,p10,p11,p12", "9.15-10.15,NA", "1.30-3.00,6.00-7.30", "6.00-7.30,NA",
				chandrashtamam, flags.substring(0, 1), flags.substring(1, 2), flags.substring(2), "தீபம்"});
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Clicks, idles the main looper so posted work and AsyncTask results finish, then returns the
	 * next activity started, or null if none was started.
	 */
	private static Intent click(Activity a, int id) {
		a.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
		return shadowOf(a).getNextStartedActivity();
	}

	/**
	 * Turns a ddMMyyyy key into the form the screens print, so "31122026" becomes "31-12-2026".
	 */
	private static String shown(String ddMMyyyy) {
		return ddMMyyyy.substring(0, 2) + "-" + ddMMyyyy.substring(2, 4) + "-" + ddMMyyyy.substring(4);
	}

	/**
	 * Reads the bundled data as shipped, before any row is overwritten, so no row call may precede
	 * these checks.
	 */
	@Test
	public void bundledScriptsFillDecember2026() {
		for (int d = 1; d <= 31; d++) {
			Article a = db.getParticularDayRasi(String.format("%02d122026", d));
			// Splitting on commas counts the palans; twelve means one per rasi.
			assertEquals(12, a.getRasipalan().split(",").length);
		}
		assertEquals("Y", db.getParticularDayRasi("24122026").getFullmoon());
		// The reminder row as shipped holds the word சந்திராஷ்டமம் itself in its star field, not a
		// star name.
		assertEquals("சந்திராஷ்டமம்", db.getRasiPalanReminder().getChandrashtamam());
	}

	@Test
	public void dailyPalanShowsPickedDayAndStepsThroughDates() {
		// Only 31-12-2026 is given known values here; 01-01-2027 has no row in this test, which
		// drives the fallback texts checked later.
		row("31122026", "பரணி,கார்த்திகை", "NNN");
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(shown(today), text(a, R.id.txtDateDisplay));
		a.findViewById(R.id.mainbutton1).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePickerDialog counts months from 0, so 11 is December.
		picker.updateDate(2026, 11, 31);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The pick starts a load whose result arrives only once the main looper runs.
		ShadowLooper.idleMainLooper();
		assertEquals("31-12-2026", text(a, R.id.txtDateDisplay));
		// p1 is shown after மேஷம் and p12 after மீனம், each joined by " - ".
		assertEquals("மேஷம் - p1", text(a, R.id.txtRasione));
		assertEquals("மீனம் - p12", text(a, R.id.txtRasitwelve));
		// The 9.15-10.15 half becomes a காலை range, while the NA half leaves the மாலை label with
		// nothing after it.
		assertEquals("காலை - 9.15 மணி முதல் 10.15 மணி வரை", text(a, R.id.txtnallaneramkalai));
		assertEquals("மாலை - ", text(a, R.id.txtnallanerammalai));
		// ragukalam "1.30-3.00,6.00-7.30" fills both பகல் and இரவு lines; emagandam "6.00-7.30,NA"
		// fills பகல் and leaves இரவு empty.
		assertEquals("பகல் - 1.30 மணி முதல் 3.00 மணி வரை", text(a, R.id.txtragukalam));
		assertEquals("இரவு - 6.00 மணி முதல் 7.30 மணி வரை", text(a, R.id.txtragukalammalai));
		assertEquals("பகல் - 6.00 மணி முதல் 7.30 மணி வரை", text(a, R.id.txtemagandam));
		assertEquals("இரவு - ", text(a, R.id.txtemagandammalai));
		assertEquals("பரணி,கார்த்திகை", text(a, R.id.txtchandrashtamam));
		assertEquals("தீபம்", text(a, R.id.txtExtraInfo));

		click(a, R.id.tomorrow);
		assertEquals("01-01-2027", text(a, R.id.txtDateDisplay));
		// With no row, some fields show தகவல் இல்லை and others go blank.
		assertEquals("தகவல் இல்லை", text(a, R.id.txtRasione));
		assertEquals("தகவல் இல்லை", text(a, R.id.txtchandrashtamam));
		assertEquals("", text(a, R.id.txtRasitwelve));
		assertEquals("", text(a, R.id.txtragukalammalai));
		assertEquals("", text(a, R.id.txtExtraInfo));
		click(a, R.id.yesterday);
		assertEquals("மேஷம் - p1", text(a, R.id.txtRasione));
		// Two steps forward and two back across the year boundary must land on 31-12-2026 again.
		click(a, R.id.tomorrow);
		click(a, R.id.tomorrow);
		click(a, R.id.yesterday);
		click(a, R.id.yesterday);
		assertEquals("31-12-2026", text(a, R.id.txtDateDisplay));
		// Two quick taps: both loads end and no progress dialog stays up.
		a.findViewById(R.id.tomorrow).performClick();
		// The first tap is not idled, so its result is still pending when the second tap comes;
		// both still advance the date, giving 02-01-2027.
		click(a, R.id.tomorrow);
		assertEquals("02-01-2027", text(a, R.id.txtDateDisplay));
		// Every dialog shown so far, including any progress dialog from those two loads, must be
		// closed.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			assertFalse(d.isShowing());
		}
		click(a, R.id.today);
		assertEquals(shown(today), text(a, R.id.txtDateDisplay));
	}

	@Test
	public void dailyPalanLinksNotificationsAndRatePrompt() {
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Posts five notifications under ids 1 to 5 before the screen opens.
		for (int id = 1; id <= 5; id++) {
			nm.notify(id, new Notification.Builder(app, "c").setSmallIcon(R.drawable.icon).build());
		}
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Opening the daily palan leaves only id 5, so MainActivity clears ids 1 to 4 and keeps 5.
		assertEquals(1, shadowOf(nm).size());
		assertTrue(shadowOf(nm).getNotification(5) != null);

		// Share wraps a text/plain send in a chooser, and its text must end with the app's store
		// page address.
		Intent share = click(a, R.id.imgShare);
		Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		assertEquals("text/plain", sent.getType());
		assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(
				"https://play.google.com/store/apps/details?id=com.ixvenia.tamildailyrasipalan"));
		// Rate opens the store entry for this package through a market: address.
		assertEquals("market://details?id=com.ixvenia.tamildailyrasipalan", click(a, R.id.imgRate).getDataString());
		assertEquals(TermsActivity.class.getName(), click(a, R.id.termsconditions).getComponent().getClassName());

		// The first launch above counts; the prompt comes at the twentieth.
		for (int launch = 2; launch <= 20; launch++) {
			// Checked before each create, so the last check in the loop covers launch nineteen.
			assertEquals(0, ratePrompts());
			Robolectric.buildActivity(MainActivity.class).create();
		}
		// Now that launch twenty has been created, exactly one prompt has been shown.
		assertEquals(1, ratePrompts());
	}

	/**
	 * Counts the AlertDialogs shown; ProgressDialog extends AlertDialog, so it is excluded to keep
	 * loading dialogs out of the count.
	 */
	private static int ratePrompts() {
		int n = 0;
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			n += d instanceof AlertDialog && !(d instanceof ProgressDialog) ? 1 : 0;
		}
		return n;
	}

	@Test
	public void homeShowsTodayOpensEveryEntryAndSetsTheDailyAlarm() {
		// With today's row removed, home must show the date, தகவல் இல்லை for the extra info and an
		// empty marquee.
		db.getWritableDatabase().execSQL("DELETE FROM RasiPalan WHERE ID=?", new Object[] {today});
		NewHomeActivity empty = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
		assertEquals(shown(today), text(empty, R.id.txtDateDisplay));
		assertEquals("தகவல் இல்லை", text(empty, R.id.txtExtraInfo));
		assertEquals("", text(empty, R.id.raasimarquee));

		row(today, "பரணி", "NNN");
		NewHomeActivity a = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
		assertEquals(shown(today), text(a, R.id.txtDateDisplay));
		assertEquals("தீபம்", text(a, R.id.txtExtraInfo));
		// The marquee joins nallaneram, ragukalam and emagandam with '-', joins the two nallaneram
		// halves with ',' and turns NA into இல்லை; only the first part of ragukalam and emagandam
		// appears.
		String marquee = text(a, R.id.raasimarquee);
		assertTrue(marquee, marquee.contains("நல்ல நேரம்: காலை - 9.15 மணி முதல் 10.15 மணி வரை,மாலை - இல்லை-"));
		assertTrue(marquee, marquee.contains("ராகு காலம்: பகல் - 1.30 மணி முதல் 3.00 மணி வரை-"));
		assertTrue(marquee, marquee.endsWith("எமகண்டம்: பகல் - 6.00 மணி முதல் 7.30 மணி வரை"));

		// ids and targets pair by index, so clicking ids[i] must start targets[i]; both
		// txtmoreInfo and dailypalan open MainActivity.
		int[] ids = {R.id.txtmoreInfo, R.id.dailypalan, R.id.monthlyview, R.id.reminders, R.id.startemple,
				R.id.stargod, R.id.startree, R.id.gowripanjangam, R.id.rasitemple, R.id.athirshtaengal,
				R.id.specialpalan, R.id.specialpalan2, R.id.dhivyadesangal, R.id.jothirlingangal, R.id.nayanmargal,
				R.id.aboutus, R.id.anmiganews, R.id.theriyuma};
		Class<?>[] targets = {MainActivity.class, MainActivity.class, MonthlyView.class, ReminderActivity.class,
				NatchatraTempleActivity.class, NatchatraGodActivity.class, NatchatraTreeActivity.class,
				GowriPanjangam.class, RasiTempleActivity.class, AthirshtaEngal.class, SaniHomeActivity.class,
				SpecialPalan.class, DhivyaDesangalActivity.class, JothirLingangalActivity.class,
				NayanmargalActivity.class, TempleFactsList.class, MyEventMain.class, UngalukkuTheriyumaMain.class};
		for (int i = 0; i < ids.length; i++) {
			assertEquals(targets[i].getName(), click(a, ids[i]).getComponent().getClassName());
		}

		ShadowAlarmManager am = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		// Exactly one alarm: RTC_WAKEUP, repeating every 86400000 ms (24 hours), first due at the
		// next 05:00.
		assertEquals(1, am.getScheduledAlarms().size());
		ShadowAlarmManager.ScheduledAlarm alarm = am.getScheduledAlarms().get(0);
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		assertEquals(86400000L, alarm.getIntervalMs());
		assertNextFive(alarm.getTriggerAtMs());
		Intent fired = shadowOf(alarm.operation).getSavedIntent();
		// From this screen the alarm is delivered to AlarmOReceiver.
		assertEquals(AlarmOReceiver.class.getName(), fired.getComponent().getClassName());

		// Back asks first, and the activity keeps running until the dialog's positive button is
		// pressed.
		a.onBackPressed();
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		assertFalse(a.isFinishing());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(a.isFinishing());
	}

	/**
	 * Builds today's 05:00:00 and moves it a day on if now is already past it; milliseconds keep
	 * now's value, hence the 1000 ms allowance. At 04:59 the target is today's 05:00, at 05:01
	 * tomorrow's.
	 */
	static void assertNextFive(long trigger) {
		Calendar five = Calendar.getInstance();
		five.set(Calendar.HOUR_OF_DAY, 5);
		five.set(Calendar.MINUTE, 0);
		five.set(Calendar.SECOND, 0);
		if (Calendar.getInstance().after(five)) {
			five.add(Calendar.DATE, 1);
		}
		assertTrue(Math.abs(five.getTimeInMillis() - trigger) < 1000);
	}

	@Test
	public void reminderScreenShowsAndSavesTheSettings() {
		// Saves பூசம் with pradosham and full moon on and amavasai off.
		db.updateReminders("பூசம்", "Y", "N", "Y");
		ReminderActivity a = Robolectric.buildActivity(ReminderActivity.class).setup().get();
		Spinner spinner = a.findViewById(R.id.spinner);
		CheckBox pradosham = a.findViewById(R.id.chkPradosham);
		CheckBox nomoon = a.findViewById(R.id.chkNoMoon);
		// Spinner positions 8 and 27 are பூசம் and ரேவதி, the two stars this test saves.
		assertEquals(8, spinner.getSelectedItemPosition());
		assertTrue(pradosham.isChecked());
		assertFalse(nomoon.isChecked());
		assertTrue(((CheckBox) a.findViewById(R.id.chkFullMoon)).isChecked());

		spinner.setSelection(27);
		pradosham.setChecked(false);
		nomoon.setChecked(true);
		// mainbutton3 saves the settings, shows the toast and finishes the screen.
		a.findViewById(R.id.mainbutton3).performClick();
		assertEquals("Reminders set successfully", ShadowToast.getTextOfLatestToast());
		assertTrue(a.isFinishing());
		// Reading back shows that the spinner and checkbox values reached the database, and that
		// full moon, left untouched, stays Y.
		Reminder saved = db.getRasiPalanReminder();
		assertEquals("ரேவதி", saved.getChandrashtamam());
		assertEquals("N", saved.getPradosham());
		assertEquals("Y", saved.getNomoon());
		assertEquals("Y", saved.getFullmoon());
	}
}
