/*
 * Cancel button of a StrukActivityDialog; a click cancels that dialog and does nothing else.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class StrukActivityCancelListener implements DialogInterface.OnClickListener {
	final StrukActivity.StrukActivityDialog owner;
	
	StrukActivityCancelListener(StrukActivity.StrukActivityDialog pass) {
		owner = pass;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
