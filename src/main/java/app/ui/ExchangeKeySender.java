/*
 * Sends a text message through the platform's default SmsManager and reports the outcome as a
 * boolean. Any exception is logged through AppConfig and swallowed, so callers see false and never
 * an exception.
 */
package app.ui;

import android.content.Context;
import android.telephony.SmsManager;

/**
 * Sends the exchange key to the device by SMS.
 */
public class ExchangeKeySender {

    public ExchangeKeySender(Context context) {
    }

    /**
     * Sends text by SMS to number; false when sending fails.
     */
    public boolean sendExchangeKey(String number, String text) {
        try {
            SmsManager.getDefault().sendTextMessage(number, null, text, null, null);
            return true;
        } catch (Exception e) {
            AppConfig.LogError(null, "Sending the exchange key failed: " + e);
            return false;
        }
    }
}
