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
        NotificationManager no = (NotificationManager) alarm
                .getSystemService(Context.NOTIFICATION_SERVICE);
        no.cancelAll();
        if (alarm.v != null)
            alarm.v.cancel();
    }
}
