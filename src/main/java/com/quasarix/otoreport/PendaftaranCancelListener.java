/*
 * Cancel button of a PendaftaranDialog; a click only cancels the dialog it belongs to.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class PendaftaranCancelListener implements DialogInterface.OnClickListener {
	final PendaftaranActivity.PendaftaranDialog owner;
	
	PendaftaranCancelListener(PendaftaranActivity.PendaftaranDialog pass) {
		owner = pass;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
