/*
 * Dialog button handler for TransaksiDownlineActivity. It cancels the dialog and starts
 * MainActivity with no extras. The owner activity is not finished here.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class MainNavigationDialogListener implements DialogInterface.OnClickListener {
	final TransaksiDownlineActivity.DownlineDialogHost host;

	MainNavigationDialogListener(final TransaksiDownlineActivity.DownlineDialogHost hst) {
		host = hst;
	}

	public void onClick(final DialogInterface dialog, final int which) {
		dialog.cancel();
		// Back to Main Activity
		Intent actIntent = new Intent(this.host.owner.getApplicationContext(), MainActivity.class);
		host.owner.startActivity(actIntent);
	}
}
