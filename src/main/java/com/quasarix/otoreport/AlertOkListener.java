/*
 * Closes a pushed alert on the deposit ticket screen by cancelling the dialog when its OK is
 * tapped; owner keeps the TicketBroadcastReceiver that built it.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

/** The OK of a pushed alert on the deposit ticket screen: only closes it. */
class AlertOkListener implements DialogInterface.OnClickListener {
    final TicketBroadcastReceiver owner;

    AlertOkListener(TicketBroadcastReceiver owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
