/*
 * Keeps a daily 5:00 wake-up cycle going and restarts MyService each time it fires. After device
 * boot it only starts the service in the foreground with TDRP set to YES. On any other broadcast,
 * including its own alarm, it schedules the next 5:00 alarm back to this receiver. It then stops
 * the service and starts it again with TDRP set to NO.
 */
package com.ixvenia.tamildailyrasipalan;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.Calendar;

public class MyBroadCastReceiver extends BroadcastReceiver {


	@Override
	public void onReceive(Context context, Intent intent) {

		Log.i("5555555555555", " ON RECEIVEEEE CALLEDDDDDDDDDDDDD");
		// The alarm intent built below carries no action, so alarm deliveries always take the else
		// branch.
		if (intent.getAction() != null && intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {

			Intent serviceIntent = new Intent(context, MyService.class);
			serviceIntent.putExtra("TDRP", "YES");
			ContextCompat.startForegroundService(context,serviceIntent);

		} else {


			// For example, when triggered at 06:30 the 05:00 target for today has already passed
			// and moves to 05:00 tomorrow, while at 04:00 it stays today.
			Calendar calendar = Calendar.getInstance();
			calendar.set(Calendar.HOUR_OF_DAY, 5);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			// Already past 5:00 today: schedule for tomorrow
			if (Calendar.getInstance().after(calendar)) {
				calendar.add(Calendar.DATE, 1);
			}

			Log.i("666666666666", calendar.getTimeInMillis() + "");

			AlarmManager scheduleNotificationService = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each call
			// replaces the previous alarm rather than adding another.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, MyBroadCastReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			// API 23 and later use setAndAllowWhileIdle so the alarm can fire in Doze, API 19 to
			// 22 use setExact to keep the exact time, and older levels use set.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				scheduleNotificationService.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				scheduleNotificationService.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
			} else {
				scheduleNotificationService.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
			}

			Intent serviceIntent = new Intent(context, MyService.class);
			serviceIntent.putExtra("TDRP", "NO");
			// Any running instance is stopped before the foreground start below delivers TDRP set
			// to NO.
			context.stopService(serviceIntent);
			ContextCompat.startForegroundService(context,serviceIntent);

		}
		
	}
}
