/*
 * Shows a small untitled screen that asks for a mobile number, prefilled with the last number
 * stored after a successful send. The OK button hands the field to SendExchangeKeyOkListener,
 * which checks, sends and stores the number. Cancel just closes the screen.
 */
package com.mellavex.caralarmapp;

import app.ui.AppConfig;
import app.ui.SharedPrefs;
import app.ui.TextFormatter;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

public class Dialog_SendExchangeKey extends Activity {
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // requestWindowFeature must run before setContentView, or the framework throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_send_exchange_key);


        EditText txtMobileNo = (EditText) findViewById(R.id.txtMobileNo);

        txtMobileNo.setHint(TextFormatter.format(activity, R.string.mobile_no));
        txtMobileNo.setTypeface(AppConfig.getYekanTypeface(activity));
        String mobile = SharedPrefs.getString(activity, "MobileNumber");
        // With no stored number the field stays empty and shows the hint.
        if (!mobile.equals("")) {
            txtMobileNo.setText(mobile);
        }
        Button btnOk = (Button) findViewById(R.id.btnOk);
        btnOk.setText(TextFormatter.format(activity, R.string.ok));
        btnOk.setTypeface(AppConfig.getYekanTypeface(activity));

        Button btnCancel = (Button) findViewById(R.id.btnCancel);
        btnCancel.setText(TextFormatter.format(activity, R.string.cancel));
        btnCancel.setTypeface(AppConfig.getYekanTypeface(activity));
        btnCancel.setOnClickListener(new CancelClickListener(this));
        btnOk.setOnClickListener(new SendExchangeKeyOkListener(this, txtMobileNo));


    }
}
