package com.quasarix.otoreport;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.widget.EditText;

import com.otoreport.anggacell.R;
import com.quasarix.otoreport.library.GlobalVariables;

/**
 * The app password ("setpassword") in front of a screen: open while none is set, so that a new user
 * is not locked out; else a dialog that back can't dismiss, whose OK is the screen's confirm listener.
 */
class PasswordGate {

    /** The password dialog, or null while no password is set. */
    static AlertDialog.Builder dialog(Activity activity, EditText input, DialogInterface.OnClickListener confirm) {
        if (PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("setpassword", "").equals("")) {
            return null;
        }
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        GlobalVariables.setPasswordScreen(activity);
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.masukkanpassword)
                .setView(input)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, confirm);
    }

    static void show(Activity activity, EditText input, DialogInterface.OnClickListener confirm) {
        AlertDialog.Builder gate = dialog(activity, input, confirm);
        if (gate != null) {
            gate.show();
        }
    }
}
