/*
 * Passes each received broadcast's context and intent to AlarmOService.enqueueWork and does
 * nothing else itself.
 */
package com.ixvenia.tamildailyrasipalan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmOReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        AlarmOService.enqueueWork(context, intent);
    }

}
