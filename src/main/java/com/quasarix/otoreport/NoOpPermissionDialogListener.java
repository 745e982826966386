/*
 * Negative-button handler for the storage permission explanation dialog; its empty onClick leaves
 * the permission unrequested while the dialog closes.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class NoOpPermissionDialogListener implements DialogInterface.OnClickListener {
    final StrukTransaksiPrintClickListener holder;

    NoOpPermissionDialogListener(StrukTransaksiPrintClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
