/*
 * Builds the settings screen. Each label and button gets a formatted string and a typeface, and
 * each click or check handler is a separate listener class that holds this activity. The SMS
 * center field is filled from the stored "SMSCenter" value and is stored again only through
 * SaveSmsCenterListener. The alarm switch shows the "AlarmSMS" flag and writes it through
 * AlarmSmsCheckListener. The activity field is this same object; the listeners read it to get a
 * Context.
 */
package com.mellavex.caralarmapp;

import app.ui.ActionBarSetup;
import app.ui.AppConfig;
import app.ui.SharedPrefs;
import app.ui.TextFormatter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.jraf.android.backport.switchwidget.Switch;

public class Act_Settings extends ActionBarActivity {
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activity = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_settings);
        ActionBarSetup.setupActionBar(null, this);



        TextView lblSMSCenterNumber = (TextView) findViewById(R.id.lblSMSCenterNumber);
        lblSMSCenterNumber.setText(TextFormatter.format(activity, R.string.sms_center_num));
        lblSMSCenterNumber.setTypeface(AppConfig.getYekanTypeface(activity));
        EditText txtSMSCenterNumber = (EditText) findViewById(R.id.txtSMSCenterNumber);
        // Empty when no center has been saved yet; edits are not stored until the save button is
        // pressed.
        txtSMSCenterNumber.setText(SharedPrefs.getStringWithDefault(activity, "SMSCenter", ""));
        txtSMSCenterNumber.setTypeface(AppConfig.getYekanTypeface(activity));
        Button btnSaveSMSCenter = (Button) findViewById(R.id.btnSaveSMSCenter);
        btnSaveSMSCenter.setText(TextFormatter.format(activity, R.string.save));
        btnSaveSMSCenter.setTypeface(AppConfig.getYekanTypeface(activity));
        // The listener keeps the EditText and reads its text at click time, not now.
        btnSaveSMSCenter.setOnClickListener(new SaveSmsCenterListener(this,txtSMSCenterNumber));

        Button btnSendExchangeKey = (Button) findViewById(R.id.btnSendExchangeKey);
        btnSendExchangeKey.setText(TextFormatter.format(activity, R.string.send_exchange_key));
        btnSendExchangeKey.setTypeface(AppConfig.getYekanTypeface(activity));

        // The key dialog opens only once an SMS center is set.
        btnSendExchangeKey.setOnClickListener(new SendExchangeKeyListener(this));


        Button btnHelp = (Button) findViewById(R.id.btnHelp);


        btnHelp.setText(TextFormatter.format(activity, R.string.help));
        btnHelp.setTypeface(AppConfig.getYekanTypeface(activity));
        btnHelp.setOnClickListener(new HelpClickListener(this));

        Button btnReturn = (Button) findViewById(R.id.btnReturn);
        btnReturn.setText(TextFormatter.format(activity, R.string.ok));
        btnReturn.setTypeface(AppConfig.getYekanTypeface(activity));
        // Leaving is blocked until the exchange check passes and an SMS center is saved.
        btnReturn.setOnClickListener(new ReturnClickListener(this));



        TextView lblAlarm = (TextView) findViewById(R.id.lblAlarm);
        lblAlarm.setText(TextFormatter.format(activity, R.string.recieve_alarms));
        lblAlarm.setTypeface(AppConfig.getYekanTypeface(activity));
        Switch swAlarm = (Switch) findViewById(R.id.swAlarm);
        swAlarm.setTextOn(TextFormatter.format(activity, R.string.on));
        swAlarm.setTextOff(TextFormatter.format(activity, R.string.off));

        swAlarm.setSwitchTypeface(AppConfig.getKoodakTypeface(activity));

        // Defaults to on when nothing is stored, the same default the SMS receiver uses before
        // raising an alarm.
        swAlarm.setChecked(SharedPrefs.getBoolean(activity, "AlarmSMS", true));

        swAlarm.setOnCheckedChangeListener(new AlarmSmsCheckListener(this));
    }
}
