/*
 * Shows the untitled alarm screen and keeps the phone vibrating until the alarm image is tapped,
 * the screen is destroyed, or one minute passes. onCreate starts the vibration and posts
 * AlarmTimeoutTask on the handler. The dismiss listener and onDestroy both clear all notifications
 * and cancel the vibration, and onDestroy also drops the pending timeout.
 */
package com.mellavex.caralarmapp;

import app.ui.AppConfig;
import app.ui.TextFormatter;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public class Act_Alarm extends Activity {

    /**
     * 60,000 ms is one minute before AlarmTimeoutTask stops the vibration.
     */
    final int timeoutMilli = 60_000;
    Vibrator vibrator;
    Activity activity;
    final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activity = this;
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_alarm);
        // Alternating off and on durations in ms: start at once, buzz 200, pause 100, buzz 300,
        // pause 400.
        long[] pattern = new long[]{0, 200, 100, 300, 400};

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        TextView lblAlarm = (TextView) findViewById(R.id.lblAlarm);
        lblAlarm.setText(TextFormatter.format(this, R.string.this_is_alarm_from_devive));
        lblAlarm.setTypeface(AppConfig.getYekanTypeface(this));
        ImageView imvAlarmClear = (ImageView) findViewById(R.id.imvAlarm);

        imvAlarmClear.setOnClickListener(new AlarmDismissListener(this));

        // Repeat index 0 loops the pattern without end, so only a cancel() call stops it.
        vibrator.vibrate(pattern, 0);


        handler.postDelayed(


                new AlarmTimeoutTask(this)
                ,
                timeoutMilli);
    }

    @Override
    protected void onDestroy() {
        NotificationManager notificationManager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        if (vibrator != null)
            vibrator.cancel();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {

            return false;
        }
        return true;
    }
}
