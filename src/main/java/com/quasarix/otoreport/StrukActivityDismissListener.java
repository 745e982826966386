/*
 * Dismiss button of a StrukActivityDialog; like the cancel listener, it only cancels the dialog it
 * is attached to.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class StrukActivityDismissListener implements DialogInterface.OnClickListener {
	final StrukActivity.StrukActivityDialog owner;
	
	StrukActivityDismissListener(StrukActivity.StrukActivityDialog pass) {
		owner = pass;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
