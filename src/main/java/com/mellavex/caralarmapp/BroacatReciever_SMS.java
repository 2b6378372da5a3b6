/*
 * Receives incoming SMS broadcasts, joins the bodies of all parts into one text, and compares the
 * sender with the stored SMS center in three spellings. A message from the center is taken out of
 * the ordered broadcast and any dialog is dismissed. A body of "alarm" also raises a notification
 * and opens Act_Alarm when the "AlarmSMS" setting is on, which is the default. Any exception
 * during this matching is caught and printed.
 */
package com.mellavex.caralarmapp;

import app.ui.AppConfig;
import app.ui.DialogHelper;
import app.ui.NotificationHelper;
import app.ui.SharedPrefs;
import app.ui.TextFormatter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.telephony.SmsMessage;

/**
 * Static sms reciever. It recieves all incoming sms.
 */
public class BroacatReciever_SMS extends BroadcastReceiver {

    /**
     * addr ends as the sender of the last part, and str collects every body in order.
     */
    String addr = "", str = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {


                // Retrieve the SMS Messages received
                Object[] pdus = (Object[]) bundle.get("pdus");
                final SmsMessage[] msgs = new SmsMessage[pdus.length];

                for (int i = 0; i < pdus.length; i++) {
                    // Convert Object array
                    AppConfig.LogInformation(null, "FOUND MESSAGE");
                    msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                }


                // Process the SMS Message(s)
                for (SmsMessage msg : msgs) {
                    // Get details about each incoming message
                    addr = msg.getOriginatingAddress();
                    // A long SMS arrives as several PDUs; appending rebuilds the full text before
                    // the "alarm" check.
                    str += msg.getMessageBody();

                }

                try {
                    boolean isFromSmsCenter = false;
                    final String SMSCenter = AppConfig.getSmsCenter(context, false);
                    // Drops the first character and prefixes "+98": a stored "0123" gives "+98123"
                    // here and "+980123" on the next line. An empty center makes substring throw,
                    // and the catch below swallows it.
                    final String internationalSMSCenter = "+98" + SMSCenter.substring(1, SMSCenter.length());
                    final String prefixedSMSCenter = "+98" + SMSCenter;
                    if (SMSCenter.equals(addr)
                            || internationalSMSCenter.equals(addr)
                            || prefixedSMSCenter.equals(addr)) {
                        isFromSmsCenter = true;
                    }
                    if (isFromSmsCenter) {
                        // In an ordered broadcast this keeps lower-priority receivers from getting
                        // the center's message.
                        abortBroadcast();
                        setResultData(null);
                        DialogHelper.dismissDialog(context, true);
                        // Case and surrounding spaces are ignored, so " Alarm " matches; any other
                        // text from the center only dismisses the dialog.
                        if (str.trim().equalsIgnoreCase("alarm")) {
                            if (SharedPrefs.getBoolean(context, "AlarmSMS", true)) {
                                Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                                        R.drawable.ic_launcher);

                                NotificationHelper.showNotification(context, TextFormatter.format(context, R.string.alarm_from_avl_system), TextFormatter.format(context, R.string.app_name), TextFormatter.format(context, R.string.alarm),
                                        icon, R.drawable.ic_launcher, System.currentTimeMillis(), 9830, true, new int[]{0xff2e3192, 200, 600}, new Intent(),
                                        true);

                                Intent aIntent = new Intent(context, Act_Alarm.class);
                                aIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(aIntent);
                            }
                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

    }
}
