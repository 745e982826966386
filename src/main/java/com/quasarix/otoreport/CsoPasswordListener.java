/*
 * Checks the typed password against the "setpassword" value in the default shared preferences when
 * the password dialog is confirmed. On a match nothing more happens. Otherwise an error dialog
 * opens, offering a logout through CsoLogoutListener or another try through CsoRetryListener; both
 * reach the activity through this listener.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.otoreport.anggacell.R;

class CsoPasswordListener implements DialogInterface.OnClickListener {
	final CsoActivity activity;
	final EditText passwordInput;
	
	CsoPasswordListener(CsoActivity theact, EditText pass) {
		activity = theact;
		passwordInput = pass;
	}
	
	public void onClick(DialogInterface dialog, int whichButton) {
		String pass = passwordInput.getText().toString();      
		final SharedPreferences ceksuaraProperties = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
		String ceksuara = ceksuaraProperties.getString("setpassword", null);
		// An unset or empty stored password never matches, so any input then leads to the error
		// dialog.
		if(!(ceksuara==null) && !ceksuara.equals("") && pass.equals(ceksuara)) {
		} else {
			String theTitle = "Error";
			String someText = activity.getApplicationContext().getString(R.string.passwordsalah).toString();
			String okText = "Cancel";
			String CancelText = activity.getApplicationContext().getString(R.string.ulangi).toString();

			Context applicationContext = activity.globalVariables.getAppContext();
			AlertDialog.Builder ad = new AlertDialog.Builder(applicationContext);

			ad.setTitle(theTitle);
			ad.setMessage(someText); 
			// The positive button, labelled "Cancel", logs out; the negative button, labelled with
			// the ulangi string, reopens the password prompt.
			ad.setPositiveButton(okText, new CsoLogoutListener(CsoPasswordListener.this));
			ad.setNegativeButton(CancelText, new CsoRetryListener(CsoPasswordListener.this));
			ad.create();
			ad.show();
		}
	}
}
