/*
 * Closes the alert through cancel(), which also fires any cancel listener set on that dialog, and
 * does nothing else.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

/** OK button of the "PDF cannot be shared" alert; it only closes the dialog. */
class SharePdfDialogListener implements DialogInterface.OnClickListener {
    final SharePdfClickListener owner;

    SharePdfDialogListener(SharePdfClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
