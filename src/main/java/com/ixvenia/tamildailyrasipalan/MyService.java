/*
 * Schedules an alarm for the next 05:00 and, when started for a check, compares today's record in
 * the local database with the user's reminder settings and posts a notification for each match.
 * onStartCommand takes one of two paths: it either schedules the alarm or, when the TDRP extra is
 * "NO", calls onHandleIntent, which builds the tap intent and starts CheckListData. That task
 * loads today's Article and the Reminder through callWebService, which closes the database. Its
 * onPostExecute then sets four flags and posts a notification for each one that is set. Both paths
 * end with stopForeground, undoing the foreground state entered at the top of onStartCommand on
 * Android O and later.
 */
package com.ixvenia.tamildailyrasipalan;

import android.app.AlarmManager;
import android.app.IntentService;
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
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

public class MyService extends IntentService {

    private static final String TAG = "BANANEALARM";
    Reminder reminder;
    Article article;
    

    Resources res;
    String currentdate="";
    /**
     * Opened in onCreate and closed on whichever path onStartCommand takes: directly when
     * scheduling, or in callWebService when checking.
     */
    TamilWriterDatabaseHandler db;

    NotificationCompat.Builder builder;

    private PendingIntent pendingIntent;
    private NotificationManager notificationManager;

    /**
     * IDs 1 to 4 belong one to each reminder kind, so up to four alerts can show at once, and a
     * repeat of the same kind replaces the earlier one; ID 5 is used only for the foreground
     * notification.
     */
    private static final int NOTIFICATION_ID = 1;
    private static final int NOTIFICATION_ID2 = 2;
    private static final int NOTIFICATION_ID3 = 3;
    private static final int NOTIFICATION_ID4 = 4;
    private static final int NOTIFICATION_ID5 = 5;
    /**
     * <p/>
     * Custom action
     */
    public static final String CUSTOM_INTENT = "com.ixvenia.tamildailyrasipalan.ALARM";


    /**
     * default constructor
     */
    public MyService() {

        super("MyService");

    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("222222222222222222", "ON CREATEEEEEEEE CALLEDDDDDDDDD");
        // createDataBase and openDataBase must both succeed before any query; a failure to create
        // is rethrown as an Error, which is not caught here and stops the service.
        db = new TamilWriterDatabaseHandler(this);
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
        // The ddMMyyyy pattern gives a two-digit day, a two-digit month and a four-digit year with
        // no separators, and callWebService uses it as the key for today's record. It is fixed
        // when this instance is created.
        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");
        currentdate = sdf.format(new Date());
    }

    /**
     * The IntentService calls this method from the default worker thread with
     * the intent that started the service. When this method returns, IntentService
     * stops the service, as appropriate.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        Log.i("44444444444444"," ON HANDLE INTENT CALLEDDDDDDDDDDDD");
        
        final Context context = getApplicationContext();
        notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);


        Intent notificationIntent = new Intent(this, NewHomeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("test", "test");
        notificationIntent.putExtras(bundle);
        // Tapping any reminder notification opens NewHomeActivity. Request code 0 with
        // FLAG_UPDATE_CURRENT keeps a single PendingIntent whose extras are refreshed on each
        // call, and recent Android versions require one of the mutability flags to be given.
        pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        res = getResources();
        // pendingIntent is read in the task's onPostExecute, so it must be assigned before execute
        // is called.
        new CheckListData().execute();

    }

    @Override
	public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("3333333333333"," ON START COMMAND CALLEDDDDDDDDDDDD");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // MyBroadCastReceiver starts this with startForegroundService, so it enters the
            // foreground at once and leaves it when its work is done.
            startForeground(NOTIFICATION_ID5, new NotificationCompat.Builder(this, ANDROID_CHANNEL_ID)
                    .setContentTitle("Tamil Daily Rasipalan").setSmallIcon(R.drawable.libraryicontrans).build());
        }
        // The trimmed TDRP extra picks the path: "NO" runs today's check, and any other value
        // schedules the next alarm.
        String fromflag = intent.getStringExtra("TDRP");
        if (fromflag.trim().equals("NO")) {
            onHandleIntent(intent);
        } else {
            Intent alarmIntent = new Intent(this, MyBroadCastReceiver.class);

            // Example: started at 14:00, the alarm is set for 05:00 tomorrow; started at 04:30, it
            // is set for 05:00 today. Milliseconds keep whatever value they had when the calendar
            // was read.
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.HOUR_OF_DAY, 5);//hour_of_day
            cal.set(Calendar.MINUTE, 00);
            cal.set(Calendar.SECOND, 00);

            if (Calendar.getInstance().after(cal)) {
                cal.add(Calendar.DATE, 1);
            }
            Log.i("777777777777777", "" + cal.getTimeInMillis());
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // The same request code and receiver intent are used each time, so a new schedule
            // replaces any pending alarm instead of adding a second one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // setAndAllowWhileIdle lets the alarm fire during Doze on API 23 and later. API 19 to
            // 22 use setExact, because plain set is inexact from API 19 on, and older levels use
            // set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP,
                            cal.getTimeInMillis(), pendingIntent);
                } else {
                    alarmManager.set(AlarmManager.RTC_WAKEUP,
                            cal.getTimeInMillis(), pendingIntent);
                }

            }
            // This path never queries the database, so it is closed here; the check path closes it
            // in callWebService instead.
            db.close();
            stopForeground(true);
        }
        // With START_NOT_STICKY, a killed process does not bring the service back until something
        // starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    /**
     * Holds today's record id, or the marker 10000001 when no record was found or the lookup
     * threw; onPostExecute skips every notification on that marker.
     */
    String id = "";
/**
 * Fields ending in 1 come from today's Article, and those ending in 2 come from the user's
 * Reminder.
 */
String chandrashtamam1,pradosham1,nomoon1,fullmoon1;
String chandrashtamam2,pradosham2,nomoon2,fullmoon2;
public void callWebService() {
	
	try {
		

		article = db.getParticularDayRasi(currentdate);
		reminder = db.getRasiPalanReminder();
		// With no Reminder row, the fields ending in 2 stay null.
		if(reminder!=null){
			chandrashtamam2 = reminder.getChandrashtamam();
			pradosham2 = reminder.getPradosham();
			nomoon2 = reminder.getNomoon();
			fullmoon2 = reminder.getFullmoon();
		}
		if(article!=null && article.getId()!=null){
			id=article.getId();
			 chandrashtamam1 = article.getChandrashtamam();
			 pradosham1 = article.getPradosham();
			 nomoon1 = article.getNomoon();
			 fullmoon1 = article.getFullmoon();
		}else{
			id="10000001";
		}
		
	
		
	} catch (Exception e) {
		 id="10000001";
	} finally {
		// Closing in finally releases the database whether the lookup worked or threw; nothing
		// later in this instance reads it.
		db.close();
	}
}
/**
 * Runs callWebService off the main thread and posts the notifications from onPostExecute on the
 * main thread; onPreExecute does nothing.
 */
public class CheckListData extends AsyncTask<Void, Void, Void> {
    @Override
    protected void onPreExecute() {
         
    }

    @Override
    protected Void doInBackground(Void... unused) {
        callWebService();    // time consuming operation
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
        if (id != null && id.trim().length() > 0
                && !id.trim().equals("10000001")) {
	
			// The article's chandrashtamam value is read as a comma-separated list, and only its
			// first two entries are kept. For example, "A,B,C" gives chandra1 "A" and chandra2
			// "B", and a single entry leaves chandra2 as "".
			StringTokenizer stringtoken = new StringTokenizer(chandrashtamam1, ",");
			if (stringtoken.hasMoreTokens()) {
				chandra1=stringtoken.nextToken();
			}
			if (stringtoken.hasMoreTokens()) {
				chandra2=stringtoken.nextToken();
			}
			TamilFontUtil utility = new TamilFontUtil();
			// Both sides pass through TamilFontUtil.convertTamilString before a case-insensitive
			// comparison, so the user's value matches if it equals either kept entry. With
			// chandra1 "A", chandra2 "B" and a reminder value "B", the flag becomes 1.
			if(utility.convertTamilString(chandrashtamam2).equalsIgnoreCase(utility.convertTamilString(chandra1))
					|| utility.convertTamilString(chandrashtamam2).equalsIgnoreCase(utility.convertTamilString(chandra2))){
				chandrnotification=1;
			}else{
				chandrnotification=0;
			}
			// A flag is 1 only when today's value equals the reminder value, ignoring case, and
			// the reminder value is "Y". For example, "y" with "Y" gives 1, while "N" with "Y"
			// gives 0. The no-moon and full-moon checks below follow the same rule.
			if(pradosham1.trim().equalsIgnoreCase(pradosham2) && pradosham2.trim().equalsIgnoreCase("Y")){
				pradoshamnotification=1;
			}else{
				pradoshamnotification=0;
			}
			if(nomoon1.trim().equalsIgnoreCase(nomoon2) && nomoon2.trim().equalsIgnoreCase("Y") ){
				nomoonnotification=1;
			}else{
				nomoonnotification=0;
			}
			if(fullmoon1.trim().equalsIgnoreCase(fullmoon2) && fullmoon2.trim().equalsIgnoreCase("Y")){
				fullmoonnotification=1;
			}else{
				fullmoonnotification=0;
			}
			// Each set flag posts its own notification under its own ID. The two branches differ
			// only in the builder: on O and later it is bound to ANDROID_CHANNEL_ID, and earlier
			// levels use the constructor without a channel.
			if(chandrnotification==1){
				Log.i("vvvvvvvvvvv", "CHANDRASHTAMAMMMMMMMMMMMMMMMMMMMM");
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					Notification notification = new NotificationCompat.Builder(getApplicationContext(), ANDROID_CHANNEL_ID)
							.setContentTitle("Tamil Daily Rasipalan")
							.setContentText("Today Chandrashtamam for your Star")
							.setSmallIcon(R.drawable.libraryicontrans)
							.setContentIntent(pendingIntent)
							.setAutoCancel(true)
							.build();

					notificationManager.notify(NOTIFICATION_ID, notification);

				} else {
					Notification notification = new NotificationCompat.Builder(getApplicationContext())
							.setContentTitle("Tamil Daily Rasipalan")
							.setContentText("Today Chandrashtamam for your Star")
							.setSmallIcon(R.drawable.libraryicontrans)
							.setContentIntent(pendingIntent)
							.setAutoCancel(true)
							.build();

					notificationManager.notify(NOTIFICATION_ID, notification);
				}
			}
			if(pradoshamnotification==1){
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					Notification notification = new NotificationCompat.Builder(getApplicationContext(), ANDROID_CHANNEL_ID)
							.setContentTitle("Tamil Daily Rasipalan")
							.setContentText("Today Pradosham")
							.setSmallIcon(R.drawable.libraryicontrans)
							.setContentIntent(pendingIntent)
							.setAutoCancel(true)
							.build();

					notificationManager.notify(NOTIFICATION_ID2, notification);
				} else {
					Notification notification = new NotificationCompat.Builder(getApplicationContext())
							.setContentTitle("Tamil Daily Rasipalan")
							.setContentText("Today Pradosham")
							.setSmallIcon(R.drawable.libraryicontrans)
							.setContentIntent(pendingIntent)
							.setAutoCancel(true)
							.build();

					notificationManager.notify(NOTIFICATION_ID2, notification);
				}
			}
			if(nomoonnotification==1){
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					Notification notification = new NotificationCompat.Builder(getApplicationContext(), ANDROID_CHANNEL_ID)
							.setContentTitle("Tamil Daily Rasipalan")
							.setContentText("Today Amavasyai(No Moon Day)")
							.setSmallIcon(R.drawable.libraryicontrans)
							.setContentIntent(pendingIntent)
							.setAutoCancel(true)
							.build();

					notificationManager.notify(NOTIFICATION_ID3, notification);
				} else {

					Notification notification = new NotificationCompat.Builder(getApplicationContext())
							.setContentTitle("Tamil Daily Rasipalan")
							.setContentText("Today Amavasyai(No Moon Day)")
							.setSmallIcon(R.drawable.libraryicontrans)
							.setContentIntent(pendingIntent)
							.setAutoCancel(true)
							.build();

					notificationManager.notify(NOTIFICATION_ID3, notification);
				}
			}
			if(fullmoonnotification==1){
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					Notification notification = new NotificationCompat.Builder(getApplicationContext(), ANDROID_CHANNEL_ID)
							.setContentTitle("Tamil Daily Rasipalan")
							.setContentText("Today Pournami(Full Moon Day)")
							.setSmallIcon(R.drawable.libraryicontrans)
							.setContentIntent(pendingIntent)
							.setAutoCancel(true)
							.build();

					notificationManager.notify(NOTIFICATION_ID4, notification);
				} else {
					Notification notification = new NotificationCompat.Builder(getApplicationContext())
							.setContentTitle("Tamil Daily Rasipalan")
							.setContentText("Today Pournami(Full Moon Day)")
							.setSmallIcon(R.drawable.libraryicontrans)
							.setContentIntent(pendingIntent)
							.setAutoCancel(true)
							.build();

					notificationManager.notify(NOTIFICATION_ID4, notification);
				}

			}
		
			
        }
        // Runs whether or not any notification was posted, removing the foreground notification
        // that onStartCommand showed on O and later.
        stopForeground(true);
    }
}
/**
 * A value of 1 means the matching alert is posted in onPostExecute; each flag is recomputed on
 * every run that finds a record.
 */
int chandrnotification=0,pradoshamnotification=0,nomoonnotification=0,fullmoonnotification=0;
String chandra1="",chandra2="";
   
    /**
     * Channel ID for every notification built on Android O and later, including the foreground
     * one.
     */
    public static final String ANDROID_CHANNEL_ID = "com.ixvenia.tamildailyrasipalan.ANDROID";
    public static final String ANDROID_CHANNEL_NAME = "ALERTS CHANNEL";
}
