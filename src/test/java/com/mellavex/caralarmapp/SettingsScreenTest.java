/*
 * Robolectric tests of the settings screen, always opened through the manifest's launcher intent.
 * They cover showing stored values, saving the SMS centre, the exchange key dialog's checks and
 * SMS, and the alarm switch and return button, which both depend on stored keys. They also cover
 * the help dialog's justified text and the action bar menu button. Each test relies on starting
 * with no stored preferences and changes them through SharedPrefs between clicks. Toast texts are
 * compared after TextFormatter.format, because the screens show Persian digits.
 */
package com.mellavex.caralarmapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.telephony.SmsManager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.ui.ActionBarSetup;
import app.ui.AppConfig;
import app.ui.SharedPrefs;
import app.ui.TextFormatter;
import app.ui.TextJustifier;

import org.jraf.android.backport.switchwidget.Switch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Also checks that the launcher activity is Act_Settings, so every test opens the screen the
     * phone opens.
     */
    private Act_Settings launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        assertEquals(Act_Settings.class.getName(),
                context.getPackageManager().resolveActivity(main, 0).activityInfo.name);
        return Robolectric.buildActivity(Act_Settings.class, main).setup().get();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Sets the text directly, with no key events, as a user's typing would end up.
     */
    private static void type(Act_Settings settings, int field, String value) {
        ((TextView) settings.findViewById(field)).setText(value);
    }

    private static void click(Activity activity, int button) {
        activity.findViewById(button).performClick();
    }

    private void assertToast(int message) {
        assertEquals(TextFormatter.format(context, message), ShadowToast.getTextOfLatestToast());
    }

    /** Opens the activity that the screen started last. */
    private static <T extends Activity> T opened(Activity from, Class<T> type) {
        // Consumes the recorded intent, so each call sees only the activity started since the
        // previous one.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().visible().get();
    }

    @Test
    public void launcherOpensSettingsWithTitleAndStoredValues() {
        Act_Settings settings = launch();
        TextView title = settings.getSupportActionBar().getCustomView().findViewById(R.id.lblTitle);
        assertEquals(settings.getString(R.string.app_name_persian), text(title));
        assertEquals("", text(settings.findViewById(R.id.txtSMSCenterNumber)));
        // With nothing stored, the alarm switch starts on.
        assertTrue(((Switch) settings.findViewById(R.id.swAlarm)).isChecked());

        SharedPrefs.putString(context, "SMSCenter", "09121234567");
        SharedPrefs.putBoolean(context, "AlarmSMS", false);
        // Relaunching shows the new values, so the screen reads preferences when it is created.
        settings = launch();
        assertEquals("09121234567", text(settings.findViewById(R.id.txtSMSCenterNumber)));
        assertFalse(((Switch) settings.findViewById(R.id.swAlarm)).isChecked());
    }

    @Test
    public void saveSmsCenterStoresTypedNumberOrAsksForOne() {
        Act_Settings settings = launch();
        // Saving an empty field only shows a toast and stores no key.
        click(settings, R.id.btnSaveSMSCenter);
        assertToast(R.string.please_set_sms_center);
        assertFalse(SharedPrefs.getPrefs(context).contains("SMSCenter"));

        type(settings, R.id.txtSMSCenterNumber, "09121234567");
        click(settings, R.id.btnSaveSMSCenter);
        assertToast(R.string.saved);
        assertEquals("09121234567", SharedPrefs.getString(context, "SMSCenter"));
        // AppConfig returns the new number right after saving.
        assertEquals("09121234567", AppConfig.getSmsCenter(context, false));
        assertEquals("09121234567", text(launch().findViewById(R.id.txtSMSCenterNumber)));
    }

    @Test
    public void sendExchangeKeyNeedsSmsCenterAndValidatesNumber() {
        Act_Settings settings = launch();
        // Without a stored centre, no dialog is opened.
        click(settings, R.id.btnSendExchangeKey);
        assertToast(R.string.please_set_sms_center);
        assertNull(shadowOf(settings).getNextStartedActivity());

        type(settings, R.id.txtSMSCenterNumber, "09121234567");
        click(settings, R.id.btnSaveSMSCenter);
        // Stored before the click, so the dialog is expected to fill in the stored mobile number.
        SharedPrefs.putString(context, "MobileNumber", "09350000000");
        click(settings, R.id.btnSendExchangeKey);
        Dialog_SendExchangeKey dialog = opened(settings, Dialog_SendExchangeKey.class);
        TextView mobile = dialog.findViewById(R.id.txtMobileNo);
        assertEquals("09350000000", text(mobile));

        // Checks an empty field, 10 digits without the leading zero and 12 digits in turn; none of
        // them may send an SMS.
        mobile.setText("");
        click(dialog, R.id.btnOk);
        assertToast(R.string.please_enter_req_data);
        mobile.setText("9123456789");
        click(dialog, R.id.btnOk);
        assertToast(R.string.wrong_phone_format);
        mobile.setText("091234567890");
        click(dialog, R.id.btnOk);
        assertToast(R.string.wrong_phone_format);
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        assertNull(sms.getLastSentTextMessageParams());

        // An 11-digit number starting with 0 is accepted. It is sent with "*" appended to the
        // stored centre, and the number and SentEXKey are stored.
        mobile.setText("09123456789");
        click(dialog, R.id.btnOk);
        assertEquals("09121234567", sms.getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("09123456789*", sms.getLastSentTextMessageParams().getText());
        assertEquals("09123456789", SharedPrefs.getString(context, "MobileNumber"));
        assertTrue(SharedPrefs.getBooleanOrFalse(context, "SentEXKey"));
        assertToast(R.string.exchange_key_sent);
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void sendExchangeKeyFailureStoresNothingAndCancelCloses() {
        SharedPrefs.putString(context, "SMSCenter", "09121234567");
        Act_Settings settings = launch();
        click(settings, R.id.btnSendExchangeKey);
        Dialog_SendExchangeKey dialog = opened(settings, Dialog_SendExchangeKey.class);
        // Removing the centre after the dialog has opened makes the send on OK fail. The dialog
        // then keeps the user's input unstored and stays open.
        SharedPrefs.getPrefs(context).edit().remove("SMSCenter").commit();
        ((TextView) dialog.findViewById(R.id.txtMobileNo)).setText("09123456789");
        click(dialog, R.id.btnOk);
        assertToast(R.string.error_send_exchange_key);
        assertFalse(SharedPrefs.getPrefs(context).contains("MobileNumber"));
        assertFalse(SharedPrefs.getPrefs(context).contains("SentEXKey"));
        assertFalse(dialog.isFinishing());

        click(dialog, R.id.btnCancel);
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void alarmSwitchStoresStateOnlyAfterExchangeKeyWasSent() {
        Act_Settings settings = launch();
        Switch swAlarm = settings.findViewById(R.id.swAlarm);
        // Before an exchange key was sent, the switch only shows a toast and stores nothing.
        swAlarm.performClick();
        assertToast(R.string.please_set_exchange_first);
        assertFalse(SharedPrefs.getPrefs(context).contains("AlarmSMS"));

        SharedPrefs.putBoolean(context, "SentEXKey", true);
        swAlarm.performClick();
        // The default true means a missing key would fail, so the first click from checked must
        // store false.
        assertFalse(SharedPrefs.getBoolean(context, "AlarmSMS", true));
        swAlarm.performClick();
        assertTrue(SharedPrefs.getBooleanOrFalse(context, "AlarmSMS"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void helpShowsFormattedJustifiedTextAndOkCloses() {
        Act_Settings settings = launch();
        click(settings, R.id.btnHelp);
        Dlg_HelpViewer help = opened(settings, Dlg_HelpViewer.class);
        TextView lblHelpText = help.findViewById(R.id.lblHelpText);
        // Help text, a blank line, then three more resource strings, with digits formatted.
        String expected = TextFormatter.format(settings.getString(R.string.help_settings) + "\n\n"
                + settings.getString(R.string.copy_right_rastaak) + "\n"
                + settings.getString(R.string.rastak_tel) + "\n" + settings.getString(R.string.rastak_site));
        // Lets any work posted on the view finish before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Gravity.RIGHT, lblHelpText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        String justified = text(lblHelpText);
        // Justifying adds line breaks and padding spaces but nothing else: collapsing every
        // whitespace run must give back the expected text.
        assertTrue(justified.split("\n").length > expected.split("\n").length);
        assertTrue(justified.contains("  "));
        assertEquals(expected.replaceAll("\\s+", " "), justified.replaceAll("\\s+", " "));

        click(help, R.id.btnOk);
        assertTrue(help.isFinishing());
    }

    @Test
    public void justifyingTakesAnOverlongWordAloneAndCutsIndentedLinesRight() throws Exception {
        TextView view = new TextView(context);
        Paint paint = new Paint();
        paint.setTypeface(view.getTypeface());
        paint.setTextSize(view.getTextSize());
        // The width fits four six-letter words, measured with the view's own typeface and size.
        view.layout(0, 0, (int) paint.measureText("aaaaaa bbbbbb cccccc dddddd"), 10);
        String overlong = "xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx";
        // The 40-letter word fits no line, so it must stand alone unbroken. "bb" moves to the next
        // line, and the indented line loses its leading spaces.
        view.setText(overlong + " bb\n   aaaaaa bbbbbb");
        // On its own thread, so that a justifier that never ends fails the test.
        Thread justify = new Thread(() -> TextJustifier.justifyText(view, 0));
        justify.setDaemon(true);
        justify.start();
        // Waits at most 10 seconds, then fails if the thread is still running.
        justify.join(10_000);
        assertFalse(justify.isAlive());
        assertEquals(overlong + "\nbb\naaaaaa bbbbbb", text(view));
    }

    @Test
    public void returnNeedsExchangeKeyAndSmsCenter() {
        Act_Settings settings = launch();
        // The exchange key is checked before the SMS centre, and the screen closes only once both
        // are set.
        click(settings, R.id.btnReturn);
        assertToast(R.string.please_set_exchange_first);
        SharedPrefs.putBoolean(context, "SentEXKey", true);
        click(settings, R.id.btnReturn);
        assertToast(R.string.please_set_sms_center);
        assertFalse(settings.isFinishing());

        SharedPrefs.putString(context, "SMSCenter", "09121234567");
        click(settings, R.id.btnReturn);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void menuButtonTogglesRightDrawerOrIsShrunkWithoutOne() {
        Act_Settings settings = launch();
        View menu = settings.getSupportActionBar().getCustomView().findViewById(R.id.btnOpenMenu);
        // With no drawer, the menu button is shrunk to a width of 1.
        assertEquals(1, menu.getLayoutParams().width);

        // A drawer built in code with a single 100 by 100 child on the right edge, which
        // setupActionBar binds to the menu button.
        DrawerLayout drawer = new DrawerLayout(settings);
        drawer.addView(new View(settings), new DrawerLayout.LayoutParams(100, 100, Gravity.RIGHT));
        ActionBarSetup.setupActionBar(drawer, settings);
        menu = settings.getSupportActionBar().getCustomView().findViewById(R.id.btnOpenMenu);
        assertFalse(drawer.isDrawerOpen(Gravity.RIGHT));
        // Each click toggles the right drawer, open then closed.
        menu.performClick();
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
        menu.performClick();
        assertFalse(drawer.isDrawerOpen(Gravity.RIGHT));
    }
}
