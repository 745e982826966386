/*
 * Closes the printer socket, if one is open, and leaves the mutasi receipt screen.
 */
package com.quasarix.otoreport;

import android.view.View;

import java.io.IOException;

class MutasiCloseClickListener implements View.OnClickListener {
    final StrukMutasi activity;

    MutasiCloseClickListener(StrukMutasi activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if(activity.bluetoothSocket!=null){
            try {
                activity.bluetoothSocket.close();
            } catch (IOException e) {
                // A failed close is only logged, so the back navigation below still happens.
                e.printStackTrace();
            }
        }

        activity.onBackPressed();

    }
}
