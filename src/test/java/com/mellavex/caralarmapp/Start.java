/*
 * Resolves the first activity answering a launcher intent for the app's package and loads that
 * class by name. It drives the class through setup and visible so its decor view gets a measured
 * size. That view is drawn with native graphics into an ARGB bitmap and written as a full-quality
 * PNG. printTexts then walks the same view tree depth first.
 */
package com.mellavex.caralarmapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as the phone would: opens the manifest's launcher activity, saves a picture of
 * its screen as target/start.png and prints the texts shown. Run it with the README's start
 * command; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // Takes the first match; the call throws if the manifest declares no launcher activity.
        ResolveInfo launcher = context.getPackageManager().queryIntentActivities(main, 0).get(0);
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, main).setup().visible().get();

        View screen = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, which is why visible() had to lay the
        // screen out first.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File file = new File("target/start.png");
        // The target directory must already exist, or opening the stream throws;
        // try-with-resources closes the stream even if compression fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + type.getSimpleName() + ", screen saved as " + file);
        printTexts(screen);
    }

    /**
     * Pre-order over the tree, skipping empty text views. A switch with a label is both a TextView
     * and Checkable, so it prints its text and then its state.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && ((TextView) view).length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof Checkable)
            System.out.println("  [switch " + (((Checkable) view).isChecked() ? "on" : "off") + "]");
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
