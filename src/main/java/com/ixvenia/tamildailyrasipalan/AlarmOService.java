/*
 * Checks the stored entry for today's date against the user's saved reminder settings, and posts
 * up to four notifications, one for each kind of day that matches. Work is queued through
 * enqueueWork. onCreate opens the database and fixes today's date as a ddMMyyyy string.
 * onHandleWork then builds the shared tap intent and runs CheckListData's two steps directly, in
 * order. callWebService fills instance fields from the article and reminder rows and closes the
 * database, and onPostExecute reads those same fields to decide what to post.
 */
package com.ixvenia.tamildailyrasipalan;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.SQLException;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

public class AlarmOService extends JobIntentService {
	TamilWriterDatabaseHandler db;
	String currentdate = "";
	Article article;
	Reminder reminder;
	/**
	 * Fields ending in 1 hold today's values from the article row, and fields ending in 2 hold the
	 * user's reminder settings. onPostExecute compares each pair.
	 */
	String chandrashtamam1 ,pradosham1 , nomoon1 , fullmoon1;
	String chandrashtamam2 ,pradosham2 , nomoon2 , fullmoon2;
	/**
	 * Stays empty until callWebService runs. It then holds the article id, or the fixed value
	 * "10000001" when there is no usable entry or the query throws; onPostExecute posts nothing
	 * for that value.
	 */
	String id = "";
	/**
	 * Set to 1 or 0 by onPostExecute. As fields, they are overwritten on every check rather than
	 * reset per work item.
	 */
	int chandrnotification = 0, pradoshamnotification = 0, nomoonnotification = 0, fullmoonnotification = 0;
	NotificationCompat.Builder builder ;
	private PendingIntent pendingIntent;
	private NotificationManager notificationManager;
	Resources res;
	/**
	 * Each kind of notification has its own id, so all four can show together. A later notify with
	 * the same id replaces the notification already shown under it.
	 */
	private static final int NOTIFICATION_ID3 = 3;
	private static final int NOTIFICATION_ID2 = 2;
	private static final int NOTIFICATION_ID = 1;
	private static final int NOTIFICATION_ID4 = 4;
	/**
	 * These hold the first two comma-separated tokens of today's chandrashtamam value. chandra2
	 * keeps its previous value when there is only one token.
	 */
	String chandra1 = "";
	String chandra2 = "";

	/**
	 * Built in a field initializer, so it binds to the looper of the thread that constructs the
	 * service. This lets toast hand work to that thread from the worker.
	 */
	final Handler mHandler = new Handler();
	/**
	 * JobIntentService needs the same job id on every enqueue for this class.
	 */
	private static final int JOB_ID = 1000;


	/**
	 * Callers queue work here. Each intent is later delivered to onHandleWork on a background
	 * thread.
	 */
	public static void enqueueWork(Context context, Intent work) {
		enqueueWork(context, AlarmOService.class, JOB_ID, work);
	}

	/**
	 * The database is opened and today's date is fixed when the service is created, so a run checks
	 * the date at onCreate, not at onHandleWork.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		db = new TamilWriterDatabaseHandler(this);
		// createDataBase must run before openDataBase so the file exists when it is opened. An
		// IOException aborts service creation with an Error.
		try {
			db.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		try {
			db.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}
		// This string is the key passed to getParticularDayRasi. Day and month are zero-padded, so
		// day 5 of month 3 gives 0503 followed by the four-digit year.
		DateFormat dateFormat = new SimpleDateFormat("ddMMyyyy");
		Date date = new Date();
		currentdate = dateFormat.format(date);
	}

	@Override
	protected void onHandleWork(Intent intent) {
		Context context = getApplicationContext();
		notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
		Intent notificationIntent = new Intent(this, NewHomeActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("test", "test");
		notificationIntent.putExtras(bundle);

		// Request code 0 with FLAG_UPDATE_CURRENT reuses any existing matching PendingIntent and
		// refreshes its extras. FLAG_IMMUTABLE stops other apps from changing the intent.
		pendingIntent = PendingIntent.getActivity(context, 0,
				notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		res = getResources();
		// onHandleWork already runs off the main thread and the job ends when it returns, so the
		// query and the notifications run here, before it returns.
		CheckListData task = new CheckListData();
		task.onPostExecute(task.doInBackground());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	// Shows a toast on the main thread
	void toast(final CharSequence text) {
		mHandler.post(new Runnable() {
			@Override public void run() {
				Toast.makeText(AlarmOService.this, text, Toast.LENGTH_LONG).show();
			}
		});
	}
/* Loads today's entry and the reminder settings from the local database */
public void callWebService() {
	try {
		// Both reads sit in one try. If either throws, id falls back to the fixed value. A
		// reminder row alone still fills the fields ending in 2.
		article = db.getParticularDayRasi(currentdate);
		reminder = db.getRasiPalanReminder();
		if (reminder !=  null) {
			chandrashtamam2 = reminder.getChandrashtamam();
			pradosham2 = reminder.getPradosham();
			nomoon2 = reminder.getNomoon();
			fullmoon2 = reminder.getFullmoon();
		}
		// An article whose id is null is treated the same as no article.
		if (article != null && article.getId() !=  null) {
			id = article.getId();
			chandrashtamam1 = article.getChandrashtamam();
			pradosham1 = article.getPradosham();
			nomoon1 = article.getNomoon();
			fullmoon1 = article.getFullmoon();
		} else {
			id = "10000001";
		}
	} catch (Exception ex) {
		id = "10000001";
	} finally {
		// The handler opened in onCreate is closed here after the single pair of reads, whether
		// they succeeded or not.
		db.close();
	}
}
	/* AsyncTask that loads the data in background and posts the notifications */
	public class CheckListData extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			callWebService();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

			// Continues only for a non-blank id other than "10000001", so a missing entry or a
			// failed read posts nothing.
			if ( (id !=  null) && id.trim().length() > 0 && !id.trim().equals("10000001")) {
				// Only the first two comma tokens are used. For example, "A,B,C" gives chandra1 =
				// A and chandra2 = B.
				StringTokenizer st = new StringTokenizer(chandrashtamam1, ",");
				if ( st.hasMoreTokens() ) {
					chandra1 = st.nextToken();
				}
				if ( st.hasMoreTokens() ) {
					chandra2 = st.nextToken();
				}
			
				TamilFontUtil tamilfont = new TamilFontUtil();
				// Both sides pass through convertTamilString before a case-insensitive compare.
				// The reminder value matches if it equals either token.
				if (tamilfont.convertTamilString(chandrashtamam2).equalsIgnoreCase(tamilfont.convertTamilString(chandra1)) || tamilfont.convertTamilString(chandrashtamam2).equalsIgnoreCase(tamilfont.convertTamilString(chandra2))) {
					chandrnotification = 1;
				} else {
					chandrnotification = 0;
				}
				// Each of these three flags needs the article value to equal the reminder value
				// and the reminder value to be Y. For example, article " y" with reminder "Y"
				// gives 1, while article N with reminder N gives 0. Only the article side is
				// trimmed before the first compare.
				if (pradosham1.trim().equalsIgnoreCase(pradosham2) && pradosham2.trim().equalsIgnoreCase("Y")) {
					pradoshamnotification = 1;
				} else {
					pradoshamnotification = 0;
				}
				
				if (nomoon1.trim().equalsIgnoreCase(nomoon2) && nomoon2.trim().equalsIgnoreCase("Y")) {
					nomoonnotification = 1;
				} else {
					nomoonnotification = 0;
				}
				
				if (fullmoon1.trim().equalsIgnoreCase(fullmoon2) && fullmoon2.trim().equalsIgnoreCase("Y")) {
					fullmoonnotification = 1;
				} else {
					fullmoonnotification = 0;
				}
				
				if(chandrnotification == 1) {
					// From Android O on, the builder is given the channel id; older versions use
					// the builder without a channel. The four blocks differ only in text and
					// notification id.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
						Notification notification = new NotificationCompat.Builder(getApplicationContext(), NewHomeActivity.ANDROID_CHANNEL_ID)
								.setContentTitle("Tamil Daily Rasipalan")
								.setContentText("Today Chandrashtamam for your Star")
								.setSmallIcon(R.drawable.libraryicontrans)
								.setContentIntent(pendingIntent)
								.setAutoCancel(true).build();
						notificationManager.notify(NOTIFICATION_ID, notification);
					} else {
						Notification notification = new NotificationCompat.Builder(getApplicationContext())
								.setContentTitle("Tamil Daily Rasipalan")
								.setContentText("Today Chandrashtamam for your Star")
								.setSmallIcon(R.drawable.libraryicontrans)
								.setContentIntent(pendingIntent)
								.setAutoCancel(true).build();
						notificationManager.notify(NOTIFICATION_ID, notification);
					}
				}
				
				if(pradoshamnotification == 1) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
						Notification notification = new NotificationCompat.Builder(getApplicationContext(), NewHomeActivity.ANDROID_CHANNEL_ID)
								.setContentTitle("Tamil Daily Rasipalan")
								.setContentText("Today Pradosham")
								.setSmallIcon(R.drawable.libraryicontrans)
								.setContentIntent(pendingIntent)
								.setAutoCancel(true).build();
						notificationManager.notify(NOTIFICATION_ID2, notification);
					} else {
						Notification notification = new NotificationCompat.Builder(getApplicationContext())
								.setContentTitle("Tamil Daily Rasipalan")
								.setContentText("Today Pradosham")
								.setSmallIcon(R.drawable.libraryicontrans)
								.setContentIntent(pendingIntent)
								.setAutoCancel(true).build();
						notificationManager.notify(NOTIFICATION_ID2, notification);
					}
				}
				
				if(nomoonnotification == 1) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
						Notification notification = new NotificationCompat.Builder(getApplicationContext(), NewHomeActivity.ANDROID_CHANNEL_ID)
								.setContentTitle("Tamil Daily Rasipalan")
								.setContentText("Today Amavasyai(No Moon Day)")
								.setSmallIcon(R.drawable.libraryicontrans)
								.setContentIntent(pendingIntent)
								.setAutoCancel(true).build();
						notificationManager.notify(NOTIFICATION_ID3, notification);
					} else {
						Notification notification = new NotificationCompat.Builder(getApplicationContext())
								.setContentTitle("Tamil Daily Rasipalan")
								.setContentText("Today Amavasyai(No Moon Day)")
								.setSmallIcon(R.drawable.libraryicontrans)
								.setContentIntent(pendingIntent)
								.setAutoCancel(true).build();
						notificationManager.notify(NOTIFICATION_ID3, notification);
					}
				}
				
				if(fullmoonnotification == 1) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
						Notification notification = new NotificationCompat.Builder(getApplicationContext(), NewHomeActivity.ANDROID_CHANNEL_ID)
								.setContentTitle("Tamil Daily Rasipalan")
								.setContentText("Today Pournami(Full Moon Day)")
								.setSmallIcon(R.drawable.libraryicontrans)
								.setContentIntent(pendingIntent)
								.setAutoCancel(true).build();
						notificationManager.notify(NOTIFICATION_ID4, notification);
					} else {
						Notification notification = new NotificationCompat.Builder(getApplicationContext())
								.setContentTitle("Tamil Daily Rasipalan")
								.setContentText("Today Pournami(Full Moon Day)")
								.setSmallIcon(R.drawable.libraryicontrans)
								.setContentIntent(pendingIntent)
								.setAutoCancel(true).build();
						notificationManager.notify(NOTIFICATION_ID4, notification);
					}
				}

			}
		} // end onPostExecute
	} // end class
}
