/*
 * Button handler for alerts from StrukTransaksiAlertReceiver; pressing the button only cancels the
 * dialog.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class StrukTransaksiAlertCancelListener implements DialogInterface.OnClickListener {
    final StrukTransaksiAlertReceiver receiver;

    StrukTransaksiAlertCancelListener(StrukTransaksiAlertReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
