/*
 * Dialog handler that checks the typed password against the one stored under "setpassword" in
 * default shared preferences. If no password is stored, the stored one is empty, or the two
 * differ, it shows an error dialog. That dialog's Cancel button logs out through
 * PasswordLogoutListener, and its other button asks again through RetryPasswordListener. A match
 * does nothing further here.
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

class PasswordCheckListener implements DialogInterface.OnClickListener {
    final HistoryInboxActivity activity;
    final EditText passwordField;

    PasswordCheckListener(HistoryInboxActivity activity, EditText passwordField) {
        this.activity = activity;
        this.passwordField = passwordField;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String inputPassword = passwordField.getText().toString();
        // bandingkan dengan password yang diset di preferences
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        String password = prefs.getString("setpassword", null);
        // Example: stored "1234" and typed "1234" skip the error; typed "123", or nothing stored,
        // shows it.
        if (password == null || password.equals("") || !inputPassword.equals(password)) {
            String pesan = activity.getApplicationContext().getString(R.string.passwordsalah).toString();
            // The error dialog is built on the context from GlobalVariables.getAppContext, not on
            // the activity.
            Context context = GlobalVariables.getAppContext();
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Error");
            builder.setMessage(pesan);
            // Passing this gives both button listeners access to the activity through owner.
            builder.setPositiveButton("Cancel", new PasswordLogoutListener(this));
            builder.setNegativeButton(activity.getApplicationContext().getString(R.string.ulangi).toString(), new RetryPasswordListener(this));
            AlertDialog alertDialog = builder.create();
            alertDialog.show();

            return;
        }
    }
}
