/*
 * Runs once, from the alarm activity's handler after its timeout. It clears all notifications and
 * stops the vibration but leaves the activity open.
 */
package com.mellavex.caralarmapp;

import android.app.NotificationManager;
import android.content.Context;

class AlarmTimeoutTask implements Runnable {
    private final Act_Alarm alarm;

    AlarmTimeoutTask(Act_Alarm alarm) {
        this.alarm = alarm;
    }

    @Override
    public void run() {
        NotificationManager notificationManager = (NotificationManager) alarm
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        if (alarm.vibrator != null)
            alarm.vibrator.cancel();
    }
}
