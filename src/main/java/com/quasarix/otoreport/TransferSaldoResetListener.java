/*
 * Dialog handler that restarts the balance transfer: it cancels the dialog, clears the amount and
 * opens a fresh TransferSaldoActivity.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.otoreport.anggacell.R;

class TransferSaldoResetListener implements DialogInterface.OnClickListener {
    final TransferSaldoActivity.TransferSaldoNoticeDialog parent;

    TransferSaldoResetListener(TransferSaldoActivity.TransferSaldoNoticeDialog parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is cancelled first.
        dialogInterface.cancel();
        ((EditText) parent.activity.findViewById(R.id.jumlah)).setText("0");
        // This starts a new TransferSaldoActivity on top of the current one, which is not
        // finished, so the "0" set above only shows on the older one.
        Intent TransferSaldoIntent = new Intent(parent.activity.getApplicationContext(), TransferSaldoActivity.class);
        parent.activity.startActivity(TransferSaldoIntent);
    }
}
