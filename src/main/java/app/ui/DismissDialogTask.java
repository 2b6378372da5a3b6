/*
 * Posted to the UI thread, it applies DialogHelper's dismiss rule using the force choice captured
 * at construction.
 */
package app.ui;

final class DismissDialogTask implements Runnable {

	final boolean forceDismiss;
	
	DismissDialogTask(boolean forceDismiss) {
		this.forceDismiss = forceDismiss;
	}

	@Override
	public void run() {
		if (DialogHelper.dialog != null)
			if (!AppConfig.forceFlag || forceDismiss)
				DialogHelper.dialog.dismiss();

	}
}
