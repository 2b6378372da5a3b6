/*
 * Converts ASCII digits in text, or in a string resource loaded through getString, to the Persian
 * digits U+06F0 to U+06F9 for display.
 */
package app.ui;

import android.content.Context;

/**
 * Readies text for the Persian screens.
 */
public class TextFormatter {

    /**
     * The resource string as it is.
     */
    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static String format(Context context, int resId) {
        return format(getString(context, resId));
    }

    /**
     * Writes the digits 0-9 as Persian digits (U+06F0 to U+06F9); every other character stays.
     */
    public static String format(String text) {
        // Each char maps to exactly one char, so "A12" becomes 'A' followed by U+06F1 and U+06F2,
        // and the output has the input's length.
        StringBuilder result = new StringBuilder(text.length());
        for (char c : text.toCharArray())
            result.append(c >= '0' && c <= '9' ? (char) ('\u06F0' + (c - '0')) : c);
        return result.toString();
    }
}
