package com.ixvenia.tamildailyrasipalan;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

//A Class that extends from a Broadcast Receiver 
public class AlarmReceiver extends BroadcastReceiver {
	private static final String TAG = "BANANEALARM";

	NotificationManager notificationManager;
	Intent intent;
	PendingIntent pendingIntent;

	/* This method is called when the BroadcastReceiver is receiving an Intent broadcast. */
	@Override
	public void onReceive(Context context, Intent intent) {
		// Each broadcast starts AlarmService, which runs the daily check and posts any matching
		// notifications.
		context.startService(new Intent(context, AlarmService.class));
	}

}
