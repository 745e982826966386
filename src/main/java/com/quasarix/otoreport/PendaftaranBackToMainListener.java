/*
 * Back button of PendaftaranActivity; it starts MainActivity and does not call finish on the
 * current activity.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

class PendaftaranBackToMainListener implements View.OnClickListener {
	final PendaftaranActivity activity;
	
	PendaftaranBackToMainListener(PendaftaranActivity theact) {
		activity = theact;
	}
	
	public void onClick(View v) {
		Intent i = new Intent(activity.getApplicationContext(), MainActivity.class);
		activity.startActivity(i);
	}
}
