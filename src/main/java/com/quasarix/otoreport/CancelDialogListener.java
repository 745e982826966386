/*
 * Dialog button handler that only cancels the dialog it belongs to.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    /**
     * Holds the listener that created this one.
     */
    final OpenPdfClickListener owner;

    CancelDialogListener(OpenPdfClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
