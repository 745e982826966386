/*
 * Closes a server alert on the agent registration screen by cancelling the dialog; owner keeps the
 * receiver that showed the alert.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

/** The button of a server alert in DaftarkanAgenActivity; it only closes the alert. */
class DaftarkanAgenAlertCancelListener implements DialogInterface.OnClickListener {
    final DaftarkanAgenAlertReceiver owner;

    DaftarkanAgenAlertCancelListener(DaftarkanAgenAlertReceiver owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
