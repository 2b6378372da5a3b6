/*
 * Robolectric tests of the SMS alarm path from start to end. Each test encodes a raw SMS PDU and
 * delivers it as an ordered SMS_RECEIVED broadcast. It then checks whether the app's receiver
 * aborted the broadcast, posted a notification and started Act_Alarm. Later tests build Act_Alarm
 * from the intent the receiver started and check its vibration and notification as the screen is
 * tapped, times out or is destroyed. The SMS centre stored before each test and the notification
 * manager shadow are shared by all steps.
 */
package com.mellavex.caralarmapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.TextView;

import app.ui.AppConfig;
import app.ui.SharedPrefs;
import app.ui.TextFormatter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowVibrator;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The car alarm device is not rebuilt: each test sends the SMS it would send, as the phone
 * delivers it, and sends one SMS, since the phone makes a new receiver for each broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    /**
     * The stored centre number in national form. Senders match it as stored, as "+98" followed by
     * the number without its zero, and as "+98" followed by the full number.
     */
    private static final String SMS_CENTER = "09121234567";

    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * size() counts the notifications still posted, so the Act_Alarm tests can see the alarm
     * notification being cancelled.
     */
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

    /**
     * Runs before every test, so each message from SMS_CENTER comes from a number the app has
     * stored.
     */
    @Before
    public void storeSmsCenter() {
        SharedPrefs.putString(context, "SMSCenter", SMS_CENTER);
        AppConfig.getSmsCenter(context, true);
    }

    /** A GSM SMS-DELIVER PDU from sender, with body in the 7-bit alphabet. */
    private static byte[] pdu(String sender, String body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A leading '+' selects address type 0x91, otherwise 0x81; the '+' itself is never encoded
        // among the digits.
        boolean international = sender.startsWith("+");
        String digits = international ? sender.substring(1) : sender;
        out.write(0);                               // no service centre address
        out.write(0x04);                            // SMS-DELIVER, no more messages
        // The address length counts digits, not bytes: 11 for "09121234567".
        out.write(digits.length());
        out.write(international ? 0x91 : 0x81);
        // Digits are packed two per byte with the second digit in the high nibble. An odd count
        // pads the last high nibble with 0xF, so "09121234567" ends in 0xF7.
        for (int i = 0; i < digits.length(); i += 2) {
            int high = i + 1 < digits.length() ? digits.charAt(i + 1) - '0' : 0xF;
            out.write(high << 4 | (digits.charAt(i) - '0'));
        }
        out.write(0);                               // protocol identifier
        out.write(0);                               // 7-bit default alphabet
        out.write(new byte[]{0x62, 0x21, 0x61, 0x21, 0x43, 0x65, 0x00}, 0, 7);
        // The user data length counts characters (septets), not bytes.
        out.write(body.length());
        // Each char's value is ORed in above the bits still pending, and every complete byte is
        // written low byte first. The letters and space used here have the same codes in the GSM
        // 7-bit default alphabet. For "alarm" (35 bits), four bytes are written inside the loop
        // and 3 bits remain.
        int packed = 0, bits = 0;
        for (char c : body.toCharArray()) {
            packed |= c << bits;
            for (bits += 7; bits >= 8; bits -= 8, packed >>>= 8)
                out.write(packed & 0xFF);
        }
        // The leftover bits fill one last byte; write keeps only the low 8 bits, which is all that
        // packed still holds.
        if (bits > 0)
            out.write(packed);
        return out.toByteArray();
    }

    /**
     * Delivers the SMS as the ordered broadcast a phone sends, with a receiver of the default
     * priority after the app's; true when the broadcast was aborted before it.
     */
    private boolean receive(String sender, String body) {
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{pdu(sender, body)});
        // A one-element array, so the anonymous receiver can set a value the method can read.
        boolean[] passedOn = {false};
        // Registered at the default priority, this receiver runs after any higher-priority
        // receiver in the ordered broadcast. It is reached only if the app's receiver did not
        // abort the broadcast.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                passedOn[0] = true;
            }
        }, new IntentFilter(sms.getAction()));
        context.sendOrderedBroadcast(sms, null);
        // The broadcast is delivered on the main looper, so idling it runs every receiver before
        // the flag is read.
        shadowOf(Looper.getMainLooper()).idle();
        return !passedOn[0];
    }

    /**
     * getNextStartedActivity consumes the recorded intent. FLAG_ACTIVITY_NEW_TASK is required for
     * starting an activity from a receiver's non-activity context.
     */
    private void assertAlarmRaised() {
        assertEquals(1, notifications.size());
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(Act_Alarm.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    private void assertNothingRaised() {
        assertEquals(0, notifications.size());
        assertNull(shadowOf(context).getNextStartedActivity());
    }

    @Test
    public void alarmFromSmsCenterPostsNotificationAndOpensAlarmScreen() throws Exception {
        // The sender uses the country code without the leading zero, and the body has outer spaces
        // and mixed case, yet it still raises the alarm.
        assertTrue(receive("+989121234567", " ALarm "));
        assertAlarmRaised();
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        // The app's receiver must be declared above the default priority so it can abort before
        // the test's own receiver in receive runs.
        assertTrue(context.getPackageManager().queryBroadcastReceivers(sms, 0).get(0).priority
                > new IntentFilter().getPriority());

        Notification n = notifications.getNotification(9830);
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertNotNull(n.contentIntent);
        assertEquals(TextFormatter.format(context, R.string.alarm_from_avl_system),
                n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(TextFormatter.format(context, R.string.app_name),
                n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(TextFormatter.format(context, R.string.alarm),
                n.extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString());
        assertEquals(0xff2e3192, n.ledARGB);
        assertEquals(200, n.ledOnMS);
        assertEquals(600, n.ledOffMS);
        // The sound must be the raw-resource URI built from the resource id. The next lines check
        // that this id really names a readable raw resource.
        assertEquals(Uri.parse("android.resource://com.mellavex.caralarmapp/" + R.raw.alarm_tone), n.sound);
        int sound = Integer.parseInt(n.sound.getLastPathSegment());
        assertEquals("raw", context.getResources().getResourceTypeName(sound));
        assertTrue(context.getResources().openRawResource(sound).read() >= 0);
    }

    @Test
    public void smsCenterAsStored() {
        assertTrue(receive(SMS_CENTER, "alarm"));
        assertAlarmRaised();
    }

    @Test
    public void smsCenterWithCountryCodeBeforeItsZero() {
        assertTrue(receive("+98" + SMS_CENTER, "alarm"));
        assertAlarmRaised();
    }

    @Test
    public void otherSenderIsLeftAlone() {
        // A message from any other number is passed on untouched and raises nothing.
        assertFalse(receive("09351234567", "alarm"));
        assertNothingRaised();
    }

    @Test
    public void smsCenterWithAlarmsOffIsSwallowed() {
        // With alarms switched off, a message from the centre is still aborted but raises nothing.
        SharedPrefs.putBoolean(context, "AlarmSMS", false);
        assertTrue(receive(SMS_CENTER, "alarm"));
        assertNothingRaised();
    }

    @Test
    public void smsCenterWithOtherBodyIsSwallowed() {
        // Only the word alarm triggers; a longer body from the centre is aborted without an alarm.
        assertTrue(receive(SMS_CENTER, "alarm off"));
        assertNothingRaised();
    }

    /**
     * Raises the alarm and builds Act_Alarm from the exact intent the receiver started. It then
     * checks the label, the vibration pattern repeating from index 0, and that the notification is
     * still posted.
     */
    private ActivityController<Act_Alarm> openAlarm(ShadowVibrator vibrator) {
        receive(SMS_CENTER, "alarm");
        ActivityController<Act_Alarm> alarm = Robolectric.buildActivity(Act_Alarm.class,
                shadowOf(context).getNextStartedActivity()).setup();
        assertEquals(TextFormatter.format(context, R.string.this_is_alarm_from_devive),
                ((TextView) alarm.get().findViewById(R.id.lblAlarm)).getText().toString());
        assertTrue(vibrator.isVibrating());
        assertArrayEquals(new long[]{0, 200, 100, 300, 400}, vibrator.getPattern());
        assertEquals(0, vibrator.getRepeat());
        assertEquals(1, notifications.size());
        return alarm;
    }

    private ShadowVibrator vibrator() {
        return shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE));
    }

    @Test
    public void tappingAlarmClosesItAndStopsAll() {
        ShadowVibrator vibrator = vibrator();
        Act_Alarm alarm = openAlarm(vibrator).get();
        alarm.findViewById(R.id.imvAlarm).performClick();
        assertTrue(alarm.isFinishing());
        assertEquals(0, notifications.size());
        assertFalse(vibrator.isVibrating());
    }

    @Test
    public void alarmStopsAfterSixtySecondsOrWhenClosed() {
        ShadowVibrator vibrator = vibrator();
        ActivityController<Act_Alarm> alarm = openAlarm(vibrator);
        // Robolectric's paused clock moves only when the looper idles. At 59 seconds the alarm is
        // still vibrating; one more second stops the vibration and removes the notification, but
        // the screen stays open.
        shadowOf(Looper.getMainLooper()).idleFor(59, TimeUnit.SECONDS);
        assertTrue(vibrator.isVibrating());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(0, notifications.size());
        assertFalse(vibrator.isVibrating());
        assertFalse(alarm.get().isFinishing());
    }

    @Test
    public void closingAlarmScreenStopsAll() {
        ShadowVibrator vibrator = vibrator();
        // Destroying the screen without a tap must also cancel the vibration and the notification.
        openAlarm(vibrator).pause().stop().destroy();
        assertEquals(0, notifications.size());
        assertFalse(vibrator.isVibrating());
    }
}
