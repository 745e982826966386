/*
 * Error dialog button on TransferSaldo. It cancels the dialog, then opens MainActivity through the
 * activity held by the SecondDialogHolder.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class TransferSaldoErrorDialogListener implements DialogInterface.OnClickListener {
    final TransferSaldoActivity.SecondDialogHolder holder;

    TransferSaldoErrorDialogListener(TransferSaldoActivity.SecondDialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent home = new Intent(holder.activity.getApplicationContext(),
                MainActivity.class);
        holder.activity.startActivity(home);
    }
}
