/*
 * Leaves StrukTransaksi. If a Bluetooth socket exists it is closed first, releasing the printer
 * connection, and then the normal back navigation runs.
 */
package com.quasarix.otoreport;

import android.view.View;

import java.io.IOException;

// Listener tombol "Back" di StrukTransaksi.
class StrukBackClickListener implements View.OnClickListener {
    final StrukTransaksi activity;

    StrukBackClickListener(StrukTransaksi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.bluetoothSocket != null) {
            try {
                activity.bluetoothSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        activity.onBackPressed();
    }
}
