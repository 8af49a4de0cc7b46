/*
 * Started by AlarmReceiver with startService, this IntentService runs the same daily check.
 * onCreate opens the database and fixes today's ddMMyyyy date. onHandleIntent prepares a tap
 * intent to MainActivity and a single notification builder, then runs the database read and the
 * comparisons in order on the worker thread. callWebService fills fields from today's article and
 * the reminder settings and closes the database. onPostExecute compares them and posts up to four
 * notifications under ids 1 to 4.
 */
package com.ixvenia.tamildailyrasipalan;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.SQLException;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

public class AlarmService extends IntentService {
	TamilWriterDatabaseHandler db;
	String currentdate = "";
	Article article;
	Reminder reminder;
	/**
	 * Fields ending in 1 come from today's article row, and fields ending in 2 come from the
	 * reminder settings. onPostExecute compares them pairwise.
	 */
	String chandrashtamam1 ,pradosham1 , nomoon1 , fullmoon1;
	String chandrashtamam2 ,pradosham2 , nomoon2 , fullmoon2;
	/**
	 * Becomes the article id, or "10000001" when no entry is found or the read throws; the checks
	 * are skipped for that value.
	 */
	String id = "";
	int chandrnotification = 0, pradoshamnotification = 0, nomoonnotification = 0, fullmoonnotification = 0;
	/**
	 * One builder is shared by all four notifications. Each block sets the intent, icon,
	 * auto-cancel, title and text again before build, so text from an earlier block does not carry
	 * over.
	 */
	NotificationCompat.Builder builder ;
	private PendingIntent pendingIntent;
	private NotificationManager notificationManager;
	Resources res;
	/**
	 * Separate ids let up to four notifications show at once instead of replacing each other.
	 */
	private static final int NOTIFICATION_ID3 = 3;
	private static final int NOTIFICATION_ID2 = 2;
	private static final int NOTIFICATION_ID = 1;
	private static final int NOTIFICATION_ID4 = 4;
	String chandra1 = "";
	String chandra2 = "";

	/**
	 * IntentService uses this name for its worker thread.
	 */
	public AlarmService() {
		super("AlarmService");
	}

	/**
	 * The database is opened and the date fixed when the service is created, so the instance
	 * checks the day on which it was created.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		db = new TamilWriterDatabaseHandler(this);
		try {
			// The database must be created before it is opened. An IOException aborts service
			// creation with an Error.
			db.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		try {
			db.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}
		// This is the key for getParticularDayRasi. Day and month are zero-padded, so day 5 of
		// month 3 gives 0503 followed by the year.
		DateFormat dateFormat = new SimpleDateFormat("ddMMyyyy");
		Date date = new Date();
		currentdate = dateFormat.format(date);
		
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);

	}

	@Override
	protected void onHandleIntent(Intent intent) {
		//getting Access to Notification Manager using Context and Contexts getSystemService() method
		Context context = getApplicationContext();
		notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
		Intent notificationIntent = new Intent(this, MainActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("test", "test");
		notificationIntent.putExtras(bundle);

		// Request code 0 with FLAG_UPDATE_CURRENT reuses and refreshes any matching PendingIntent.
		// The intent is immutable.
		pendingIntent = PendingIntent.getActivity(context, 0,
				notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		res = getResources();
		// The channel id is passed on every API level. NotificationCompat ignores it below Android
		// O.
		builder = new NotificationCompat.Builder(this, NewHomeActivity.ANDROID_CHANNEL_ID);
		// onHandleIntent already runs on the worker thread and the service stops when it returns,
		// so the query and the notifications run here, before it returns.
		CheckListData task = new CheckListData();
		task.onPostExecute(task.doInBackground());
	}

/* Loads today's entry and the reminder settings from the local database */
	public void callWebService() {
		try {
			// A failure in either read leaves id at the fixed value, and finally closes the
			// database in every case.
			article = db.getParticularDayRasi(currentdate);
			reminder = db.getRasiPalanReminder();
			if (reminder !=  null) {
				chandrashtamam2 = reminder.getChandrashtamam();
				pradosham2 = reminder.getPradosham();
				nomoon2 = reminder.getNomoon();
				fullmoon2 = reminder.getFullmoon();
			}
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
			db.close();
		}
	}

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
			// Nothing is posted unless a real article id was stored.
			if ( (id !=  null) && id.trim().length() > 0 && !id.trim().equals("10000001")) {
				// Keeps the first two comma tokens. For example, "A,B,C" gives chandra1 = A and
				// chandra2 = B.
				StringTokenizer st = new StringTokenizer(chandrashtamam1, ",");
				if ( st.hasMoreTokens() ) {
					chandra1 = st.nextToken();
				}
				if ( st.hasMoreTokens() ) {
					chandra2 = st.nextToken();
				}
			
				TamilFontUtil tamilfont = new TamilFontUtil();
				// The reminder value matches if, after convertTamilString on both sides, it equals
				// either token ignoring case.
				if (tamilfont.convertTamilString(chandrashtamam2).equalsIgnoreCase(tamilfont.convertTamilString(chandra1)) || tamilfont.convertTamilString(chandrashtamam2).equalsIgnoreCase(tamilfont.convertTamilString(chandra2))) {
					chandrnotification = 1;
				} else {
					chandrnotification = 0;
				}
				// Each flag needs the article value to match the reminder value and the reminder
				// value to be Y. For example, article " Y" with reminder "y" gives 1, and N with N
				// gives 0.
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
						builder.setContentIntent(pendingIntent)
								.setSmallIcon(R.drawable.libraryicontrans)
								.setAutoCancel(true)
								.setContentTitle("Tamil Daily Rasipalan")
								.setContentText("Today Chandrashtamam for your Star");
						notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
						notificationManager.notify(NOTIFICATION_ID, builder.build());
				}
				if(pradoshamnotification == 1) {
					builder.setContentIntent(pendingIntent)
							.setSmallIcon(R.drawable.libraryicontrans)
							.setAutoCancel(true)
							.setContentTitle("Tamil Daily Rasipalan")
							.setContentText("Today Pradosham");
					notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
					notificationManager.notify(NOTIFICATION_ID2, builder.build());
				}
				
				if(nomoonnotification == 1) {
					builder.setContentIntent(pendingIntent)
							.setSmallIcon(R.drawable.libraryicontrans)
							.setAutoCancel(true)
							.setContentTitle("Tamil Daily Rasipalan")
							.setContentText("Today Amavasyai(No Moon Day)");
					notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
					notificationManager.notify(NOTIFICATION_ID3, builder.build());
				}
				
				if(fullmoonnotification == 1) {
					builder.setContentIntent(pendingIntent)
							.setSmallIcon(R.drawable.libraryicontrans)
							.setAutoCancel(true)
							.setContentTitle("Tamil Daily Rasipalan")
							.setContentText("Today Pournami(Full Moon Day)");
					notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
					notificationManager.notify(NOTIFICATION_ID4, builder.build());
				}

			}
		} // end onPostExecute
	} // end class
}
