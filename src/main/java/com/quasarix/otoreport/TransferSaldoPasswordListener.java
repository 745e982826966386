/*
 * Checks the typed password against the "setpassword" value in the default shared preferences when
 * TransferSaldoActivity's password dialog is confirmed. A match ends the handling with no further
 * step. A mismatch opens an error dialog whose buttons lead to TransferSaldoLogoutListener or
 * TransferSaldoRetryListener; both reach the activity through this listener.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.quasarix.otoreport.library.GlobalVariables;
import com.otoreport.anggacell.R;

class TransferSaldoPasswordListener implements DialogInterface.OnClickListener {
	final TransferSaldoActivity activity;
	final EditText passwordInput;
	
	TransferSaldoPasswordListener(TransferSaldoActivity theact, EditText pass) {
		activity = theact;
		passwordInput = pass;
	}
	
	public void onClick(DialogInterface dialog, int whichButton) {
		String pass = passwordInput.getText().toString();      
		final SharedPreferences ceksuaraProperties = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
		String ceksuara = ceksuaraProperties.getString("setpassword", null);
		// An unset or empty stored password never matches, so every input then reaches the error
		// dialog.
		if(!(ceksuara==null) && !ceksuara.equals("") && pass.equals(ceksuara)) {
		} else {
			String theTitle = "Error";
			String someText = activity.getApplicationContext().getString(R.string.passwordsalah).toString();
			String okText = "Cancel";
			String CancelText = activity.getApplicationContext().getString(R.string.ulangi).toString();

			GlobalVariables apg = activity.globalVariables;
			// The dialog is built on the context held by the activity's GlobalVariables, not on
			// the listener's own dialog.
			Context applicationContext = apg.getAppContext();
			AlertDialog.Builder ad = new AlertDialog.Builder(applicationContext);

			ad.setTitle(theTitle);
			ad.setMessage(someText); 
			// The positive button, labelled "Cancel", logs out, and the negative button, labelled
			// with the ulangi string, shows the password prompt again.
			ad.setPositiveButton(okText, new TransferSaldoLogoutListener(TransferSaldoPasswordListener.this));
			ad.setNegativeButton(CancelText, new TransferSaldoRetryListener(TransferSaldoPasswordListener.this));
			ad.create();
			ad.show();
		}
	}
}
