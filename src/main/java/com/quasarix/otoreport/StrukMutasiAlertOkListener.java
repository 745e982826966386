/*
 * OK button of the alert that StrukMutasiAlertReceiver builds; a click cancels and closes that
 * dialog.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class StrukMutasiAlertOkListener implements DialogInterface.OnClickListener {
	final StrukMutasiAlertReceiver owner;
	
	StrukMutasiAlertOkListener(StrukMutasiAlertReceiver receiver) {
		owner = receiver;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
