/*
 * Dialog button handler that only cancels the dialog it belongs to; it keeps the
 * TiketDepositActivity dialog controller passed to its constructor.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class CancelDialogListener2 implements DialogInterface.OnClickListener {

    CancelDialogListener2(TiketDepositActivity.TiketDepositDialogController controller) {
        this.controller = controller;
    }

    final TiketDepositActivity.TiketDepositDialogController controller;

    /**
     * cancel() runs any cancel listener set on the dialog before dismissing it.
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
