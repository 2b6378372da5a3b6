package com.mellavex.caralarmapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import app.ui.AppConfig;
import app.ui.SharedPrefs;

import org.jraf.android.backport.switchwidget.Switch;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void clearCache() {
        AppConfig.getSmsCenter(context, true);
    }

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

    @Test
    public void launcherOpensSettingsWithTitleAndStoredValues() {
        Act_Settings settings = launch();
        TextView title = settings.getActionBar().getCustomView().findViewById(R.id.lblTitle);
        assertEquals(settings.getString(R.string.app_name_persian), text(title));
        assertEquals("", text(settings.findViewById(R.id.txtSMSCenterNumber)));
        assertTrue(((Switch) settings.findViewById(R.id.swAlarm)).isChecked());

        SharedPrefs.putString2(context, "SMSCenter", "09121234567");
        SharedPrefs.putBoolean2(context, "AlarmSMS", false);
        settings = launch();
        assertEquals("09121234567", text(settings.findViewById(R.id.txtSMSCenterNumber)));
        assertFalse(((Switch) settings.findViewById(R.id.swAlarm)).isChecked());
    }
}
