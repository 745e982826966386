/*
 * Logout button handler for TransaksiDownlineActivity's dialogs. It cancels the dialog and then
 * starts MainActivity with the boolean extra "logout" set to true.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class LogoutDialogListener implements DialogInterface.OnClickListener {
	final TransaksiDownlineActivity.DownlineDialogHost host;

	LogoutDialogListener(final TransaksiDownlineActivity.DownlineDialogHost hst) {
		host = hst;
	}

	public void onClick(final DialogInterface dialog, final int which) {
		// LogOut
		dialog.cancel();
		Intent actIntent = new Intent(this.host.owner.getApplicationContext(), MainActivity.class);
		actIntent.putExtra("logout",true);
		host.owner.startActivity(actIntent);
	}
}
