package com.quasarix.otoreport;

import android.content.DialogInterface;

import java.io.IOException;

/**
 * Dialog button handler that cancels the dialog and closes the StrukMutasi activity's Bluetooth
 * socket when one exists, leaving the user on the current screen.
 */
class CloseStreamDialogListener implements DialogInterface.OnClickListener {

    CloseStreamDialogListener(StrukMutasi.PrintDialogController controller) {
        this.controller=controller;
    }

    final StrukMutasi.PrintDialogController controller;

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // The null check covers the case where no printer connection was opened; an IOException
        // from close is only printed.
        if(controller.activity.bluetoothSocket != null){
            try {
                controller.activity.bluetoothSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
