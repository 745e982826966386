/*
 * Closes the registration dialog when the button it is attached to is pressed.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class PendaftaranCancelListener2 implements DialogInterface.OnClickListener {
    final PendaftaranActivity.PendaftaranDialog2 owner;

    PendaftaranCancelListener2(PendaftaranActivity.PendaftaranDialog2 owner) {
        this.owner = owner;
    }
    public void onClick(DialogInterface dialog, int id) {
        // Uses cancel rather than dismiss, so the dialog's cancel listener, if one is set, also
        // runs.
        dialog.cancel();

    }

}
