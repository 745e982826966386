package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Dialog button handler for PriceListActivity that cancels the dialog and then opens MainActivity,
 * reaching the activity through the controller's activity field.
 */
class CancelToMainListener implements DialogInterface.OnClickListener {

    CancelToMainListener(PriceListActivity.PriceListDialogController controller) {
        this.controller=controller;
    }

    final PriceListActivity.PriceListDialogController controller;

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // The intent is built from the application context but started from the activity itself.
        Intent intent = new Intent(controller.activity.getApplicationContext(), MainActivity.class);
        controller.activity.startActivity(intent);
    }
}
