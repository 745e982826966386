/*
 * Closes the activity's adminDialog on click; that dialog must already exist when the click
 * arrives.
 */
package com.quasarix.otoreport;

import android.view.View;

class StrukTransaksi2DismissListener implements View.OnClickListener {
	final StrukTransaksi2 activity;
	
	StrukTransaksi2DismissListener(StrukTransaksi2 theact) {
		activity = theact;
	}
	
	public void onClick(View v) {
		activity.adminDialog.dismiss();
	}
}
