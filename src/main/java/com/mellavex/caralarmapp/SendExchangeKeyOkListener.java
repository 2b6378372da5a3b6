/*
 * Checks the typed mobile number and sends it to the SMS center with ExchangeKeySender. The checks
 * run in order: empty field first, then AppConfig.isMobileNumber, and each failure has its own
 * toast. Only a send that returns true stores the number, sets "SentEXKey" and closes the dialog.
 * A failed send keeps the dialog open with the typed text so the user can try again.
 */
package com.mellavex.caralarmapp;

import app.ui.AppConfig;
import app.ui.ExchangeKeySender;
import app.ui.SharedPrefs;
import app.ui.TextFormatter;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class SendExchangeKeyOkListener implements View.OnClickListener {
    private final Dialog_SendExchangeKey dialog;
    private final EditText txtMobileNo;

    SendExchangeKeyOkListener(Dialog_SendExchangeKey dialog, EditText txtMobileNo) {
        this.dialog = dialog;
        this.txtMobileNo = txtMobileNo;
    }

    @Override
    public void onClick(View v) {

        if (txtMobileNo.getText().toString().equals("")) {
            Toast.makeText(dialog.getApplicationContext(),
                    TextFormatter.format(dialog.activity, R.string.please_enter_req_data), Toast.LENGTH_SHORT).show();
        } else if (!AppConfig.isMobileNumber(txtMobileNo.getText().toString())) {
            Toast.makeText(dialog.getApplicationContext(),
                    TextFormatter.format(dialog.activity, R.string.wrong_phone_format), Toast.LENGTH_SHORT).show();
        } else {

            ExchangeKeySender sender = new ExchangeKeySender(dialog);
            // A "*" is appended before sending, so "0123" goes out as "0123*"; the stored number
            // has no star.
            if (sender.sendExchangeKey(AppConfig.getSmsCenter(dialog, true),
                    txtMobileNo.getText().toString() + "*")) {
                SharedPrefs.putString(dialog.activity, "MobileNumber", txtMobileNo
                        .getText().toString());
                // Records that a key was sent at least once; nothing here clears it.
                SharedPrefs.putBoolean(dialog.activity, "SentEXKey", true);


                Toast.makeText(dialog.getApplicationContext(),
                        TextFormatter.format(dialog.activity, R.string.exchange_key_sent),
                        Toast.LENGTH_SHORT).show();

                dialog.finish();

            } else {
                Toast.makeText(dialog.getApplicationContext(),
                        TextFormatter.format(dialog.activity, R.string.error_send_exchange_key),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
}
