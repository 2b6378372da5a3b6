/*
 * Opens the send-key dialog from settings only when AppConfig.getSmsCenter returns a non-empty
 * center; otherwise a toast asks for one.
 */
package com.mellavex.caralarmapp;

import app.ui.AppConfig;
import app.ui.TextFormatter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class SendExchangeKeyListener implements View.OnClickListener {
    private final Act_Settings settings;

    SendExchangeKeyListener(Act_Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        String smsC = AppConfig.getSmsCenter(settings.activity, true);
        if (smsC.equals("")) {
            Toast.makeText(settings.activity, TextFormatter.format(settings.activity, R.string.please_set_sms_center), Toast.LENGTH_SHORT)
                    .show();
        } else {
            // Started from settings, so closing the dialog returns to the settings screen.
            settings.startActivity(new Intent(settings.activity, Dialog_SendExchangeKey.class));
        }
    }
}
