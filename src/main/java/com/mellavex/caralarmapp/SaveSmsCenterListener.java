/*
 * Stores the typed SMS center number when the field is not empty and confirms with a toast; an
 * empty field gets a toast asking for a number.
 */
package com.mellavex.caralarmapp;

import app.ui.AppConfig;
import app.ui.SharedPrefs;
import app.ui.TextFormatter;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class SaveSmsCenterListener implements View.OnClickListener {
    private final Act_Settings settings;
    private final EditText txtSMSCenterNumber;

    SaveSmsCenterListener(Act_Settings settings, EditText txtSMSCenterNumber) {
        this.settings = settings;
        this.txtSMSCenterNumber = txtSMSCenterNumber;
    }

    @Override
    public void onClick(View v) {
        // Only the empty string is rejected; spaces or any other text are stored exactly as typed.
        if (!txtSMSCenterNumber.getText().toString().equals("")) {

            SharedPrefs.putString(settings.activity, "SMSCenter", txtSMSCenterNumber.getText().toString());
            Toast.makeText(settings.activity, TextFormatter.format(settings.activity, R.string.saved), Toast.LENGTH_SHORT).show();
            // The returned value is dropped; the call with true is made after the new value is
            // stored.
            AppConfig.getSmsCenter(settings.activity, true);

        } else {
            Toast.makeText(settings.activity, TextFormatter.format(settings.activity, R.string.please_set_sms_center), Toast.LENGTH_SHORT).show();
        }
    }
}
