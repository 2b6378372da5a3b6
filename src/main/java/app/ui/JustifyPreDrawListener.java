/*
 * Runs TextJustifier.justifyText on its view at most once, just before a draw; done blocks repeat
 * passes, and returning true never cancels drawing.
 */
package app.ui;

import android.view.ViewTreeObserver;
import android.widget.TextView;

final class JustifyPreDrawListener
        implements ViewTreeObserver.OnPreDrawListener {
    final TextView view;
    final int padding;
    boolean done;
    JustifyPreDrawListener(TextView view, int padding)
    {
        this.view = view;
        this.padding = padding;
        done = false;
    }


    @Override
    public boolean onPreDraw() {
        if(!done)
        {
            TextJustifier.justifyText(view, padding);
            done = true;
        }
        return true;
    }
}
