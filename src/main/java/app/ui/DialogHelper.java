/*
 * Dismisses the shared dialog both directly and again on the UI thread, unless AppConfig.forceFlag
 * is set and force is false.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class DialogHelper {

	static String signature = "KAVEH";
	static AlertDialog dialog;

	public static void dismissDialog(Context context, boolean force) {
		try {
			if (dialog != null)
				if (!AppConfig.forceFlag || force)
					dialog.dismiss();
		} catch (Exception ex) {
		}

		// A context that is not an Activity fails the cast, and that failure is ignored.
		try {
			((Activity) context).runOnUiThread(new DismissDialogTask(force));
		} catch (Exception ex) {
		}
	}
}
