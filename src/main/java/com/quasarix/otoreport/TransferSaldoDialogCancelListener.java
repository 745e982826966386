/*
 * Cancel button for the TransferSaldo dialog. It only cancels the dialog; the holder is stored but
 * never read here.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class TransferSaldoDialogCancelListener implements DialogInterface.OnClickListener {
    final TransferSaldoActivity.DialogHolder holder;

    TransferSaldoDialogCancelListener(TransferSaldoActivity.DialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
