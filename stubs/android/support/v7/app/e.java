package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the support library's obfuscated action-bar activity: an Activity whose f() gives
 * its action bar, handing each call on to the framework's android.app.ActionBar.
 */
public class e extends Activity {

    public Bar f() {
        return new Bar(getActionBar());
    }

    /** The support action bar's members that the app calls. */
    public static class Bar {
        private final ActionBar bar;

        Bar(ActionBar bar) {
            this.bar = bar;
        }

        /** Show the home icon. */
        public void a(boolean show) {
            bar.setDisplayShowHomeEnabled(show);
        }

        /** Show the title. */
        public void b(boolean show) {
            bar.setDisplayShowTitleEnabled(show);
        }

        /** Show the custom view. */
        public void c(boolean show) {
            bar.setDisplayShowCustomEnabled(show);
        }

        /** Set the custom view. */
        public void a(View view) {
            bar.setCustomView(view);
        }
    }
}
