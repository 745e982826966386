package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.quasarix.otoreport.library.GlobalVariables;
import com.otoreport.anggacell.R;

// Listener konfirmasi password di dialog dari showPasswordDialog().
// Password benar membuka SettingsActivity, password salah menampilkan dialog error.
class PasswordConfirmListener2 implements android.content.DialogInterface.OnClickListener {
    final MainActivity activity;
    final EditText input;

    PasswordConfirmListener2(MainActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The comparison is exact and case-sensitive, with no trimming of the typed text.
        String mInputText = input.getText().toString();  // Get typed text

        // Bandingkan dengan password tersimpan di SharedPreferences
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        // The default is null. A missing or empty stored password counts as wrong for any input,
        // so settings cannot open until one is set.
        String setPassword = pref.getString("setpassword", null);
        if (setPassword == null || setPassword.equals("") || !mInputText.equals(setPassword)) {
            String message = activity.getApplicationContext().getString(R.string.passwordsalah).toString();
            // Buat dialog "password salah" dengan opsi Cancel (keluar) atau Ulangi
            // The error dialog is built on the static GlobalVariables.getContext(), not on this
            // activity.
            Context context = GlobalVariables.getContext();
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Error");
            builder.setMessage(message);
            // The positive button, labelled "Cancel", logs out and restarts. The negative button
            // reopens the password form.
            builder.setPositiveButton("Cancel",
                    new LogoutAfterWrongPasswordListener(this));
            builder.setNegativeButton(activity.getApplicationContext().getString(R.string.ulangi).toString(),
                    new RetryPasswordListener2(this));
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } else {
            // The password dialog is dismissed only on success. SettingsActivity opens on top of
            // MainActivity.
            dialog.dismiss();

            Context tujuan = activity.getApplicationContext();
            Intent myintent = new Intent(tujuan, SettingsActivity.class);
            activity.startActivity(myintent);
        }
    }
}
