/*
 * Dialog handler on the transfer notice dialog that only cancels the dialog.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class TransferSaldoCancelListener implements DialogInterface.OnClickListener {
    /**
     * Holds the dialog that created this listener.
     */
    final TransferSaldoActivity.TransferSaldoNoticeDialog parent;

    TransferSaldoCancelListener(TransferSaldoActivity.TransferSaldoNoticeDialog parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
