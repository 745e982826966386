/*
 * Button handler for alerts from QtyActivityAlertReceiver; pressing the button only cancels the
 * dialog.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class QtyAlertCancelListener implements DialogInterface.OnClickListener {
    final QtyActivityAlertReceiver receiver;

    QtyAlertCancelListener(QtyActivityAlertReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
