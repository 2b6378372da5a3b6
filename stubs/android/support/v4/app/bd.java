package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Stand-in for the support library's obfuscated notification builder, handing each call on to
 * the framework's android.app.Notification.Builder.
 */
public class bd {
    private final Notification.Builder builder;

    public bd(Context context) {
        builder = new Notification.Builder(context);
    }

    /** Title. */
    public bd c(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    /** Text. */
    public bd a(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    /** Subtext. */
    public bd b(CharSequence subText) {
        builder.setSubText(subText);
        return this;
    }

    /** Large icon. */
    public bd a(Bitmap icon) {
        builder.setLargeIcon(icon);
        return this;
    }

    /** Small icon. */
    public bd a(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    /** When. */
    public bd a(long when) {
        builder.setWhen(when);
        return this;
    }

    /** Ongoing. */
    public bd a(boolean ongoing) {
        builder.setOngoing(ongoing);
        return this;
    }

    /** Sound. */
    public bd a(Uri sound) {
        builder.setSound(sound);
        return this;
    }

    /** Lights: colour, milliseconds on, milliseconds off. */
    public bd a(int argb, int onMs, int offMs) {
        builder.setLights(argb, onMs, offMs);
        return this;
    }

    /** Content intent. */
    public bd a(PendingIntent intent) {
        builder.setContentIntent(intent);
        return this;
    }

    /** Builds the notification. */
    public Notification a() {
        return builder.build();
    }
}
