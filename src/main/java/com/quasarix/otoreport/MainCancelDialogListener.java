package com.quasarix.otoreport;

import android.content.DialogInterface;

/**
 * Cancel button for MainActivity's confirm dialog; it only cancels the dialog.
 */
class MainCancelDialogListener implements DialogInterface.OnClickListener {
    final MainActivity.ConfirmDialogHolder h;

    MainCancelDialogListener(MainActivity.ConfirmDialogHolder confirmDialogHolder) {
        this.h = confirmDialogHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
