/*
 * Retry choice of the wrong-password dialog; it shows the activity's password prompt again so the
 * user can type once more.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class CsoRetryListener implements DialogInterface.OnClickListener {
	final CsoPasswordListener owner;
	
	CsoRetryListener(CsoPasswordListener pass) {
		owner = pass;
	}
	
	public void onClick(DialogInterface dialogInterface, int whichButton) {
		owner.activity.showPasswordDialog();
	}
}
