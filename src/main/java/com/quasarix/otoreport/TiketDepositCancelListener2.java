package com.quasarix.otoreport;

import android.content.DialogInterface;

// Listener pembatal di dialog TiketDepositActivity.
// Method: onClick() — tutup dialog tanpa aksi.
class TiketDepositCancelListener2 implements DialogInterface.OnClickListener {
    final TiketDepositActivity.TiketDepositDialogHelper holder;

    TiketDepositCancelListener2(TiketDepositActivity.TiketDepositDialogHelper helper) {
        this.holder = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() closes the dialog and fires its cancel listener, if one is set. Nothing else is
        // done.
        dialog.cancel();
    }
}
