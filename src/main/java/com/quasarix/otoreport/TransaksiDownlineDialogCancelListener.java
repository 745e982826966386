/*
 * Button handler for a TransaksiDownlineActivity dialog that cancels the dialog on press without
 * using the DownlineDialogHolder it stores.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class TransaksiDownlineDialogCancelListener implements DialogInterface.OnClickListener {
    final TransaksiDownlineActivity.DownlineDialogHolder holder;

    TransaksiDownlineDialogCancelListener(TransaksiDownlineActivity.DownlineDialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
