/*
 * On tap, finishes the alarm activity, cancels all of this app's notifications and stops the
 * looping vibration.
 */
package com.mellavex.caralarmapp;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

class AlarmDismissListener implements View.OnClickListener {
    private final Act_Alarm alarm;

    AlarmDismissListener(Act_Alarm alarm) {
        this.alarm = alarm;
    }

    @Override
    public void onClick(View v) {
        // finish() only schedules destruction, so the cancels below still run, and onDestroy
        // repeats them later.
        alarm.finish();
        NotificationManager notificationManager = (NotificationManager) alarm.activity.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        alarm.vibrator.cancel();
    }
}
