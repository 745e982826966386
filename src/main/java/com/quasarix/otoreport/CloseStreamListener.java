package com.quasarix.otoreport;

import android.content.DialogInterface;

import java.io.IOException;

/**
 * Handler bound to a StrukMutasi.PrintController that cancels the dialog, closes any open
 * Bluetooth socket on the activity, and then navigates back.
 */
class CloseStreamListener implements DialogInterface.OnClickListener {

    CloseStreamListener(StrukMutasi.PrintController controller) {
        this.controller=controller;
    }

    final StrukMutasi.PrintController controller;

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        if(controller.activity.bluetoothSocket != null){
            try {
                controller.activity.bluetoothSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Back navigation runs whether the socket was null, closed, or failed to close, because
        // the IOException is caught above.
        controller.activity.onBackPressed();
    }

}
