/*
 * Retry choice of the TransferSaldoActivity wrong-password dialog; it reopens the activity's
 * password prompt for another try.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class TransferSaldoRetryListener implements DialogInterface.OnClickListener {
	final TransferSaldoPasswordListener owner;
	
	TransferSaldoRetryListener(TransferSaldoPasswordListener pass) {
		owner = pass;
	}
	
	public void onClick(DialogInterface dialogInterface, int whichButton) {
		owner.activity.showPasswordDialog();
	}
}
