package app.ui;

/**
 * Reads DialogHelper.dialog when run, not when constructed.
 */
final class DismissDialogTask implements Runnable {

	final boolean forceDismiss;
	
	DismissDialogTask(boolean forceFlag) {
		this.forceDismiss = forceFlag;
	}

	@Override
	public void run() {
		if (DialogHelper.dialog != null)
			if (!AppConfig.forceFlag || forceDismiss)
				DialogHelper.dialog.dismiss();

	}
}
