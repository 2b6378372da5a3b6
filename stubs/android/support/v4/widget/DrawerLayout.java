package android.support.v4.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the support library's DrawerLayout: a FrameLayout whose drawer is the child laid
 * at an edge's gravity, shown when open and hidden when closed. Drawers start closed.
 */
public class DrawerLayout extends FrameLayout {

    public DrawerLayout(Context context) {
        super(context);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (edge(child) != 0)
            child.setVisibility(GONE);
    }

    /** Is the drawer at this edge open. */
    public boolean e(int gravity) {
        View drawer = drawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    /** Opens the drawer at this edge. */
    public void c(int gravity) {
        View drawer = drawer(gravity);
        if (drawer != null)
            drawer.setVisibility(VISIBLE);
    }

    /** Closes the drawer at this edge. */
    public void d(int gravity) {
        View drawer = drawer(gravity);
        if (drawer != null)
            drawer.setVisibility(GONE);
    }

    private View drawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++)
            if (edge(getChildAt(i)) == gravity)
                return getChildAt(i);
        return null;
    }

    private static int edge(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return gravity == LayoutParams.UNSPECIFIED_GRAVITY ? 0 : gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
    }
}
