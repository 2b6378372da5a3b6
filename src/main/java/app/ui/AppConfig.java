package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.mellavex.caralarmapp.R;

/**
 * Global configuration for the app
 */
public class AppConfig {

    public static boolean debugFlag = false;

    public static boolean enabledFlag = true;

    public static boolean forceFlag = false;

    // Enable or disable logging of the app
    public static boolean loggingEnabled = true;

    // The default log tag for the app
    public static String logTag = "AVLApp";

    // The directory where data for the app will be stored
    public static String appDataDir = Environment.getExternalStorageDirectory() + "/data/data/com.mellavex.avlApp";

    // The database file name of the app
    public static String databaseName = "AVLApp.db";

    /**
     * The empty string doubles as "not loaded", so a stored empty value is read again on every
     * call.
     */
    private static String smsCenterCache = "";


    private static String cachedValueK = "";
    private static String cachedValueL = "";
    private static String cachedValueM = "";
    private static String cachedValueN = "";

    public static String yekanFontFile = "BYekan.ttf";
    public static String koodakFontFile = "BKoodak.ttf";

    private static Typeface yekanTypeface;
    private static Typeface koodakTypeface;

    /**
     * Each typeface is loaded from assets/font/ on first use and cached in a static field. There
     * is no locking, so concurrent first calls may each load it.
     */
    public static Typeface getYekanTypeface(Context context) {
        return yekanTypeface != null ? yekanTypeface : loadYekanTypeface(context);
    }

    public static Typeface getKoodakTypeface(Context context) {
        return koodakTypeface != null ? koodakTypeface : loadKoodakTypeface(context);
    }


    private static Typeface loadKoodakTypeface(Context context) {
        koodakTypeface = Typeface.createFromAsset(context.getAssets(), "font/" + koodakFontFile);
        return koodakTypeface;
    }

    private static Typeface loadYekanTypeface(Context context) {
        yekanTypeface = Typeface.createFromAsset(context.getAssets(), "font/" + yekanFontFile);
        return yekanTypeface;
    }

    /**
     * Reads "SMSCenter" only when the cache is empty or forceRefetch is true. After the stored
     * value changes, callers must pass true, or they get the old cached value.
     */
    public static String getSmsCenter(Context context, boolean forceRefetch) {
        if (smsCenterCache.equals("") || forceRefetch) {
            smsCenterCache = SharedPrefs.getString(context, "SMSCenter");
        }
        return smsCenterCache;
    }

    /**
     * Logs debug message using the passed tag or default tag
     *
     * @param Tag the tag to be used for logging purposes. If null is passed
     *            logTag is used, else passed tag is used
     * @param msg the message to be logged
     */
    public static void LogDebug(String Tag, String msg) {
        // loggingEnabled is checked on every call, so changing it takes effect at once.
        if (loggingEnabled)
            Log.d(Tag == null ? logTag : Tag, msg);
    }

    /**
     * Logs information using the passed tag or default tag
     *
     * @param Tag the tag to be used for logging purposes. If null is passed
     *            logTag is used, else passed tag is used
     * @param msg the message to be logged
     */
    public static void LogInformation(String Tag, String msg) {
        if (loggingEnabled)
            Log.i(Tag == null ? logTag : Tag, msg);
    }

    /**
     * Logs error using the passed tag or default tag
     *
     * @param Tag the tag to be used for logging purposes. If null is passed
     *            logTag is used, else passed tag is used
     * @param msg the error to be logged
     */
    public static void LogError(String Tag, String msg) {
        if (loggingEnabled)
            Log.e(Tag == null ? logTag : Tag, msg);
    }

    /**
     * True only for exactly 11 characters starting with "0". The other characters are not checked,
     * so non-digits pass.
     */
    public static final boolean isMobileNumber(CharSequence phoneNumber) {
        if (phoneNumber == null) return false;
        boolean validSize = phoneNumber.length() == 11;
        return phoneNumber.toString().startsWith("0") && validSize;
    }

    /**
     * Checks that the exchange key has been sent; shows a toast and
     * returns false otherwise.
     */
    public static boolean ensureExchangeSet(final Context context) {
        boolean exchangeSet;
        if (!SharedPrefs.getBooleanOrFalse(context, "SentEXKey")) {
            Toast.makeText(context, TextFormatter.getString(context,R.string.please_set_exchange_first), Toast.LENGTH_SHORT).show();
            exchangeSet = false;
        }else{
            exchangeSet = true;
        }
        return exchangeSet;
    }
}
