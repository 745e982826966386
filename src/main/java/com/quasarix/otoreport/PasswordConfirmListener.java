/*
 * Dialog button handler for IsiPulsaGo that checks the typed password against the "setpassword"
 * value in default SharedPreferences. On a match it returns without doing anything else; otherwise
 * it shows an error alert offering Cancel through WrongPasswordCancelListener or a retry through
 * PasswordRetryListener, which reopens the password dialog.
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

class PasswordConfirmListener implements DialogInterface.OnClickListener {

    PasswordConfirmListener(IsiPulsaGo activity, EditText etpasswd) {
        this.activity=activity;
        this.passwordInput = etpasswd;
    }

    final IsiPulsaGo activity;

    final EditText passwordInput;

    public void onClick(DialogInterface dialog, int which) {
        // The labeled block lets a match jump past the error dialog; every other path falls
        // through to it.
        checkpass: {
            String checkpassword = passwordInput.getText().toString();
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
            String passwordstored = sp.getString("setpassword", null);
            // A missing or empty stored password never matches, so any input, even an empty one,
            // gets the error alert.
            if(passwordstored != null && !passwordstored.equals("")){
                if(checkpassword.equals(passwordstored)){
                    break checkpass;
                }
            }

            String psslupa = activity.getApplicationContext().getString(R.string.passwordsalah).toString();
            // AlertDialog.Builder needs a context that can show a window, so this context must
            // belong to a live activity when the alert is shown.
            final Context alertctx = GlobalVariables.getContext();
            AlertDialog.Builder builder = new AlertDialog.Builder(alertctx);

            // set title
            builder.setTitle("Error");

            // set dialog message
            builder
                    .setMessage(psslupa)
                    .setPositiveButton("Cancel", new WrongPasswordCancelListener(this));
            // The retry action sits on the negative button, while Cancel is on the positive one.
            builder.setNegativeButton(activity.getApplicationContext().getString(R.string.ulangi).toString(), new PasswordRetryListener(this));

            // create alert dialog
            AlertDialog alertDialog = builder.create();

            // show it
            alertDialog.show();
        }
    }
}
