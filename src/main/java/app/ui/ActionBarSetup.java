/*
 * Replaces the support action bar's home icon and title with a custom view inflated from
 * simple_actionbar_title. The view's label shows the formatted Persian app name in the Yekan
 * typeface, and its menu button toggles the given drawer through a DrawerToggleListener.
 */
package app.ui;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mellavex.caralarmapp.R;

public class ActionBarSetup {

	public static void setupActionBar(DrawerLayout drawer, ActionBarActivity activity) {
		// Hiding the home icon and the default title leaves only the custom view visible.
		activity.getSupportActionBar().setDisplayShowHomeEnabled(false);
		activity.getSupportActionBar().setDisplayShowCustomEnabled(true);
		activity.getSupportActionBar().setDisplayShowTitleEnabled(false);

		LayoutInflater inflator = (LayoutInflater) activity.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent, the layout root's own layout parameters are not applied.
		View view = inflator.inflate(R.layout.simple_actionbar_title, null);
		((TextView)view.findViewById(R.id.lblTitle)).setText(TextFormatter.format(activity.getString(R.string.app_name_persian)));
		((TextView)view.findViewById(R.id.lblTitle)).setTypeface(AppConfig.getYekanTypeface(activity));

		// Without a drawer the menu button is shrunk to an invisible width
		if (drawer == null)
			view.findViewById(R.id.btnOpenMenu).getLayoutParams().width = 1;
		else
			view.findViewById(R.id.btnOpenMenu).setOnClickListener(new DrawerToggleListener(drawer));

		activity.getSupportActionBar().setCustomView(view);
	}
}
