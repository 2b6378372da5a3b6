/*
 * Click handler that opens the drawer's right-side panel when it is closed and closes it when it
 * is open, reading the drawer's state on each click.
 */
package app.ui;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

final class DrawerToggleListener implements View.OnClickListener {

	final DrawerLayout drawer;

	DrawerToggleListener(DrawerLayout drawer) {
		this.drawer = drawer;
	}

	@Override
	public void onClick(View view) {
		if (drawer.isDrawerOpen(Gravity.RIGHT))
			drawer.closeDrawer(Gravity.RIGHT);
		else
			drawer.openDrawer(Gravity.RIGHT);
	}
}
