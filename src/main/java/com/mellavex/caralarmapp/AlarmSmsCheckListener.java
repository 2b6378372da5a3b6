/*
 * Stores the alarm switch state as the "AlarmSMS" flag, but only when AppConfig.ensureExchangeSet
 * allows it; otherwise the switch is turned back.
 */
package com.mellavex.caralarmapp;

import app.ui.AppConfig;
import app.ui.SharedPrefs;

import android.widget.CompoundButton;

class AlarmSmsCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final Act_Settings settings;

    AlarmSmsCheckListener(Act_Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        // This check runs on every toggle, so with no exchange set the setting cannot change in
        // either direction.
        if (AppConfig.ensureExchangeSet(settings.activity)) {
            if (isChecked) {

                SharedPrefs.putBoolean(settings.activity, "AlarmSMS", true);

            } else {
                SharedPrefs.putBoolean(settings.activity, "AlarmSMS", false);
            }
        } else {
            // Nothing was stored, so the switch goes back; a change made here calls no listener.
            buttonView.setChecked(!isChecked);
        }
    }
}
