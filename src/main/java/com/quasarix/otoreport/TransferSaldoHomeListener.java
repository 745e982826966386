/*
 * Dialog handler on the transfer-done dialog that cancels the dialog and opens MainActivity.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class TransferSaldoHomeListener implements DialogInterface.OnClickListener {
    final TransferSaldoActivity.TransferSaldoDoneDialog parent;

    TransferSaldoHomeListener(TransferSaldoActivity.TransferSaldoDoneDialog parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is cancelled before the navigation starts.
        dialogInterface.cancel();
// back to main page
        Intent mainIntent = new Intent(parent.activity.getApplicationContext(), MainActivity.class);
        // No flags are set and TransferSaldoActivity is not finished.
        parent.activity.startActivity(mainIntent);
    }
}
