/*
 * Closes the registration dialog and returns to MainActivity with a logout flag set to true in the
 * intent.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class PendaftaranLogoutListener implements DialogInterface.OnClickListener {
    final PendaftaranActivity.PendaftaranDialog2 owner;

    PendaftaranLogoutListener(PendaftaranActivity.PendaftaranDialog2 owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        Intent switchToMainActivity = new Intent(owner.activity.getApplicationContext(), MainActivity.class);
        switchToMainActivity.putExtra("logout", true);
        // The dialog's owning activity is used to start the screen, since a dialog listener has no
        // activity of its own.
        owner.activity.startActivity(switchToMainActivity);
    }
}
