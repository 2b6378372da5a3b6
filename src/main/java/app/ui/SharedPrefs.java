/*
 * Reads and writes one private preferences file, "appPrefs", reopening it through getPrefs on each
 * call; a missing string key reads as "" unless a default is given, and a missing boolean reads as
 * false or the given default.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("appPrefs", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getPrefs(context).getString(key, "");
    }

    public static String getStringWithDefault(Context context, String key, String defaultValue){
        return getPrefs(context).getString(key, defaultValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultV){
        return getPrefs(context).getBoolean(key, defaultV);
    }

    public static boolean getBooleanOrFalse(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static void putString(Context context, String key, String value) {
        // commit() writes to storage before returning, so a value stored here is seen by the next
        // read.
        getPrefs(context).edit().putString(key, value).commit();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).commit();
    }
}
