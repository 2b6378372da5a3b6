package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {

    /**
     * Every helper here reads and writes the one private file "appPrefs", so keys from all callers
     * share one namespace.
     */
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("appPrefs", Context.MODE_PRIVATE);
    }

    /**
     * A missing key yields the empty string, never null.
     */
    public static String getString2(Context context, String key) {
        String value = getPrefs(context).getString(key, "");
        return value;
    }

    public static String getStringWithDefault(Context context, String key, String defaultValue){
        String value = getPrefs(context).getString(key, defaultValue);
        return value;
    }

    public static boolean getBoolean2(Context context, String key, boolean defaultV){
        return getPrefs(context).getBoolean(key, defaultV);
    }

    public static boolean getBooleanOrFalse(Context context, String key) {
        return getBoolean2(context, key, false);
    }

    /**
     * commit() writes synchronously and blocks the calling thread until the write finishes.
     */
    public static void putString2(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).commit();
    }

    public static void putBoolean2(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).commit();
    }
}
