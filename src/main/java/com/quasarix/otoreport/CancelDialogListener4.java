/*
 * OK-button handler for the alerts that TransferAlertReceiver shows. A click only cancels the
 * dialog, and onClick never reads the stored receiver.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class CancelDialogListener4 implements DialogInterface.OnClickListener {
        final TransferAlertReceiver host;

        CancelDialogListener4(final TransferAlertReceiver hst) {
            host = hst;
        }

        public void onClick(final DialogInterface dialog, final int id) {
            dialog.cancel();
        }
    }
