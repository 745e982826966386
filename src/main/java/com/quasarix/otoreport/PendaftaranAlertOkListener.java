/*
 * OK button of the alert that PendaftaranAlertReceiver builds; a click cancels and closes that
 * dialog.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class PendaftaranAlertOkListener implements DialogInterface.OnClickListener {
	final PendaftaranAlertReceiver owner;
	
	PendaftaranAlertOkListener(PendaftaranAlertReceiver pass) {
		owner = pass;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
