/*
 * OK-button handler for the alert dialogs that StrukAlertReceiver raises. A click only cancels the
 * dialog, and onClick never reads the stored receiver.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class AlertDismissListener2 implements DialogInterface.OnClickListener {
    final StrukAlertReceiver host;

    AlertDismissListener2(StrukAlertReceiver host) {
        this.host = host;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
