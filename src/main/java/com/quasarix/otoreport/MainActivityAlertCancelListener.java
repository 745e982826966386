package com.quasarix.otoreport;

import android.content.DialogInterface;

/**
 * Button for a MainActivity alert dialog; it only cancels the dialog.
 */
class MainActivityAlertCancelListener implements DialogInterface.OnClickListener {
    final MainActivity.AlertDialogHolder h;

    MainActivityAlertCancelListener(MainActivity.AlertDialogHolder alertDialogHolder) {
        this.h = alertDialogHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
