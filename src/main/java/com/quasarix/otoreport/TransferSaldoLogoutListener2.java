/*
 * Dialog handler on the transfer notice dialog that cancels the dialog and opens MainActivity with
 * a logout extra.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class TransferSaldoLogoutListener2 implements DialogInterface.OnClickListener {
    final TransferSaldoActivity.TransferSaldoNoticeDialog parent;

    TransferSaldoLogoutListener2(TransferSaldoActivity.TransferSaldoNoticeDialog parent) {
        this.parent = parent;
    }

    @Override
    public void onClick( final DialogInterface dialog, int which) {
        dialog.cancel();
// back to main page
        Intent mainIntent = new Intent(parent.activity.getApplicationContext(), MainActivity.class);
        // The extra key here is "logout", while the other logout paths send "keluar".
        mainIntent.putExtra("logout", true);
        // TransferSaldoActivity is not finished and stays on the back stack.
        parent.activity.startActivity(mainIntent);
    }
}
