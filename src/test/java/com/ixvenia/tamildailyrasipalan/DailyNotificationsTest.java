/*
 * Runs the three ways the app posts its daily reminders against today's RasiPalan row: the
 * AlarmOReceiver job, the boot-time MyService chain and the AlarmReceiver service. Each test saves
 * a reminder with updateReminders, triggers its chain, then reads what reached the shadow
 * NotificationManager. Ids 1 to 4 carry the chandrashtamam, pradosham, amavasai and pournami
 * texts, and id 5 is the notification MyService shows while it is in the foreground.
 */
package com.ixvenia.tamildailyrasipalan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The three daily notification chains, each checking today's row against the saved reminders. */
@RunWith(RobolectricTestRunner.class)
public class DailyNotificationsTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * ddMMyyyy is the form of the RasiPalan ID key, so this is the row that decides what each
	 * chain posts.
	 */
	private final String today = new SimpleDateFormat("ddMMyyyy").format(new Date());
	private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	/**
	 * Records what is posted to nm; size() counts the notifications still showing.
	 */
	private final ShadowNotificationManager posted = shadowOf(nm);
	private TamilWriterDatabaseHandler db;

	@Before
	public void setUp() throws Exception {
		// Background parts of AsyncTasks run at once on the calling thread, while their results
		// still go through the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		db = new TamilWriterDatabaseHandler(app);
		db.createDataBase();
		// Default day: the star list holds பரணி and பூசம் and all three day flags are Y, so a
		// matching star with every reminder on yields four notifications.
		today("பரணி,பூசம்", "YYY");
	}

	/**
	 * Writes today's row with all ten columns; flags supplies one letter to each of the three day
	 * flags, so "YYY" gives Y, Y, Y.
	 */
	private void today(String chandrashtamam, String flags) {
		db.getWritableDatabase().execSQL("INSERT OR REPLACE INTO RasiPalan VALUES(?,?,?,?,?,?,?,?,?,?)", new Object[] {today,
				"p", "9.15-10.15,NA", "1.30-3.00", "6.00-7.30", chandrashtamam,
				flags.substring(0, 1), flags.substring(1, 2), flags.substring(2), "x"});
	}

	private String text(int id) {
		Notification n = posted.getNotification(id);
		return n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
	}

	/**
	 * Expects exactly the four reminder notifications with their texts in id order, and that
	 * tapping the first one opens the given class; the other three intents are not checked.
	 */
	private void assertAllFour(Class<?> opens) {
		assertEquals(4, posted.size());
		assertEquals("Today Chandrashtamam for your Star", text(1));
		assertEquals("Today Pradosham", text(2));
		assertEquals("Today Amavasyai(No Moon Day)", text(3));
		assertEquals("Today Pournami(Full Moon Day)", text(4));
		Intent open = shadowOf(posted.getNotification(1).contentIntent).getSavedIntent();
		assertEquals(opens.getName(), open.getComponent().getClassName());
	}

	private void runAlarmO(Intent work) {
		// The job ends when onHandleWork returns, so its notifications are posted by then.
		Robolectric.buildService(AlarmOService.class).create().get().onHandleWork(work);
	}

	@Test
	public void alarmOServicePostsTodaysRemindersOnly() {
		// பரணி is in today's list "பரணி,பூசம்" and every reminder is on, so this is the case that
		// posts all four.
		db.updateReminders("பரணி", "Y", "Y", "Y");
		Intent alarm = new Intent(NewHomeActivity.CUSTOM_INTENT);
		new AlarmOReceiver().onReceive(app, alarm);
		// AlarmOReceiver hands the work to JobScheduler under job id 1000; the job is then run by
		// calling onHandleWork directly.
		JobInfo job = shadowOf((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(1000);
		assertEquals(AlarmOService.class.getName(), job.getService().getClassName());
		runAlarmO(alarm);
		assertAllFour(NewHomeActivity.class);

		// Another star and the reminders off: nothing.
		nm.cancelAll();
		// The cancelAll above removed the first four, so posted.size() now counts only what the
		// next run posts; ரேவதி is not in today's list and every reminder is off.
		db.updateReminders("ரேவதி", "N", "N", "N");
		runAlarmO(alarm);
		assertEquals(0, posted.size());

		// Reminders on, but today a plain day, then no row for today: nothing.
		db.updateReminders("ரேவதி", "Y", "Y", "Y");
		// ரேவதி still misses the new list, and NNN turns all three day flags off, so nothing is
		// due even with every reminder on.
		today("அசுவினி,பரணி", "NNN");
		runAlarmO(alarm);
		assertEquals(0, posted.size());
		// With today's row gone, even பரணி, the star that matched earlier, posts nothing.
		db.getWritableDatabase().execSQL("DELETE FROM RasiPalan WHERE ID=?", new Object[] {today});
		db.updateReminders("பரணி", "Y", "Y", "Y");
		runAlarmO(alarm);
		assertEquals(0, posted.size());
	}

	@Test
	public void bootSetsTheFiveOClockAlarmWhoseRunPostsTheReminders() {
		db.updateReminders("பூசம்", "Y", "Y", "Y");
		// Boot starts MyService with TDRP set to YES; the run started later by the alarm carries
		// NO, and only that run posts reminders here.
		new MyBroadCastReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		Intent boot = shadowOf(app).getNextStartedService();
		assertEquals("YES", boot.getStringExtra("TDRP"));
		assertInAndOutOfForeground(Robolectric.buildService(MyService.class, boot).create().startCommand(0, 1).get());
		ShadowAlarmManager am = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		// Exactly one alarm, within a second of the next 05:00: today's if it is not yet five,
		// otherwise tomorrow's.
		assertEquals(1, am.getScheduledAlarms().size());
		ShadowAlarmManager.ScheduledAlarm next = am.getScheduledAlarms().get(0);
		DailyRasiPalanTest.assertNextFive(next.getTriggerAtMs());
		// The boot run only arms the alarm: no reminders yet.
		assertEquals(0, posted.size());

		// Handing the alarm's saved intent back to MyBroadCastReceiver repeats what the 05:00
		// firing does: it re-arms the single alarm and starts MyService again.
		new MyBroadCastReceiver().onReceive(app, shadowOf(next.operation).getSavedIntent());
		assertEquals(1, am.getScheduledAlarms().size());
		DailyRasiPalanTest.assertNextFive(am.getScheduledAlarms().get(0).getTriggerAtMs());
		Intent run = shadowOf(app).getNextStartedService();
		assertEquals("NO", run.getStringExtra("TDRP"));
		MyService service = Robolectric.buildService(MyService.class, run).create().startCommand(0, 2).get();
		// Idling the main looper lets the AsyncTask result arrive, and only then are the four
		// reminders checked.
		ShadowLooper.idleMainLooper();
		assertInAndOutOfForeground(service);
		assertAllFour(NewHomeActivity.class);

		// API 19 to 22 set the same 05:00 alarm with setExact.
		int sdk = Build.VERSION.SDK_INT;
		// Under the forced version both the alarm path through the receiver and a fresh
		// boot-intent service run must still put the alarm at the next 05:00.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
		try {
			new MyBroadCastReceiver().onReceive(app, shadowOf(next.operation).getSavedIntent());
			DailyRasiPalanTest.assertNextFive(am.getScheduledAlarms().get(0).getTriggerAtMs());
			Robolectric.buildService(MyService.class, boot).create().startCommand(0, 3);
			DailyRasiPalanTest.assertNextFive(am.getScheduledAlarms().get(0).getTriggerAtMs());
		} finally {
			// Restored in finally, so a failed assertion cannot leave later tests running as API
			// 22.
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
	}

	/**
	 * MyService must have shown notification 5 in the foreground and left the foreground again by
	 * the time of the check.
	 */
	private static void assertInAndOutOfForeground(MyService service) {
		assertEquals(5, shadowOf(service).getLastForegroundNotificationId());
		assertTrue(shadowOf(service).isForegroundStopped());
	}

	@Test
	public void alarmReceiverStartsAlarmServiceWhichPostsTheReminders() throws Exception {
		db.updateReminders("பரணி", "Y", "Y", "Y");
		// An empty intent is enough; the test only needs AlarmReceiver to start AlarmService.
		new AlarmReceiver().onReceive(app, new Intent());
		Intent start = shadowOf(app).getNextStartedService();
		assertNotNull(start);
		Robolectric.buildService(AlarmService.class, start).create().startCommand(0, 1);
		// The service stops when onHandleIntent returns on its worker thread, so the notifications
		// come from there, with no help from the main looper.
		for (int i = 0; i < 100 && posted.size() < 4; i++) {
			// Polls up to 100 times at 20 ms each, about two seconds, and stops as soon as four
			// notifications are present.
			Thread.sleep(20);
		}
		// This chain's first notification opens MainActivity, whereas the other two chains open
		// NewHomeActivity.
		assertAllFour(MainActivity.class);
	}
}
