/*
 * Button handler for a MainActivity confirmation dialog that cancels the dialog on press, leaving
 * the stored ConfirmDialogHolder untouched.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class MainCancelDialogListener implements DialogInterface.OnClickListener {
    final MainActivity.ConfirmDialogHolder confirmDialogHolder;

    MainCancelDialogListener(MainActivity.ConfirmDialogHolder confirmDialogHolder) {
        this.confirmDialogHolder = confirmDialogHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
