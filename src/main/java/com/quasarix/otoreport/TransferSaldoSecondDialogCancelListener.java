/*
 * Cancel button for TransferSaldo's second dialog. It only cancels the dialog; the holder it keeps
 * is not used.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class TransferSaldoSecondDialogCancelListener implements DialogInterface.OnClickListener {
    final TransferSaldoActivity.SecondDialogHolder holder;

    TransferSaldoSecondDialogCancelListener(TransferSaldoActivity.SecondDialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
