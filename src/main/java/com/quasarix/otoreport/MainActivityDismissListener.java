/*
 * Button handler that cancels its dialog when pressed; the AlertDialogHolder given at construction
 * is only stored, not read in onClick.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class MainActivityDismissListener implements DialogInterface.OnClickListener {
    final MainActivity.AlertDialogHolder holder;

    MainActivityDismissListener(MainActivity.AlertDialogHolder alertDialogHolder) {
        this.holder = alertDialogHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
