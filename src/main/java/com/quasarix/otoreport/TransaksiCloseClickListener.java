/*
 * Closes the printer socket, if one is open, and leaves the StrukTransaksi2 receipt screen.
 */
package com.quasarix.otoreport;

import android.view.View;

import java.io.IOException;

class TransaksiCloseClickListener implements View.OnClickListener {
    final StrukTransaksi2 activity;

    TransaksiCloseClickListener(StrukTransaksi2 activity) {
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
