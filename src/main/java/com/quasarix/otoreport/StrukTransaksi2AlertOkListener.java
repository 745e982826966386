/*
 * OK button of the alert built by StrukTransaksi2AlertReceiver; a click cancels and closes the
 * dialog.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class StrukTransaksi2AlertOkListener implements DialogInterface.OnClickListener {
	final StrukTransaksi2AlertReceiver owner;
	
	StrukTransaksi2AlertOkListener(StrukTransaksi2AlertReceiver pass) {
		owner = pass;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
