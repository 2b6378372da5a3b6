/*
 * Leaves the settings screen only when AppConfig.ensureExchangeSet passes and an SMS center is
 * saved. A missing center shows a toast. A failed exchange check makes this listener do nothing
 * further.
 */
package com.mellavex.caralarmapp;

import app.ui.AppConfig;
import app.ui.SharedPrefs;
import app.ui.TextFormatter;

import android.view.View;
import android.widget.Toast;

class ReturnClickListener implements View.OnClickListener {
    private final Act_Settings settings;

    ReturnClickListener(Act_Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        if (AppConfig.ensureExchangeSet(settings.activity)) {
            String smsC = SharedPrefs.getStringWithDefault(settings.activity, "SMSCenter", "");
            // Reads the stored value, not the text field, so a number typed without pressing save
            // still blocks leaving.
            if (smsC.equals("")) {
                Toast.makeText(settings.activity, TextFormatter.format(settings.activity, R.string.please_set_sms_center), Toast.LENGTH_SHORT).show();
            } else {
                settings.finish();
            }
        }
    }
}
