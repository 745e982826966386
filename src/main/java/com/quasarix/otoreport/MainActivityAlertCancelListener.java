/*
 * Button handler for an alert tied to MainActivity's AlertDialogHolder; pressing it cancels the
 * dialog and does nothing else with the holder.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class MainActivityAlertCancelListener implements DialogInterface.OnClickListener {
    final MainActivity.AlertDialogHolder holder;

    MainActivityAlertCancelListener(MainActivity.AlertDialogHolder alertDialogHolder) {
        this.holder = alertDialogHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
