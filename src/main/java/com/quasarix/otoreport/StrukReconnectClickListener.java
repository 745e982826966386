/*
 * Reconnect button handler for StrukTransaksi. userInitiated is set first, so if
 * StrukConnectHandler handles the result it will not start StrukPrintThread on its own.
 */
package com.quasarix.otoreport;

import android.view.View;

// Listener tombol di StrukTransaksi yang menjalankan connectPrinter().
class StrukReconnectClickListener implements View.OnClickListener {
    final StrukTransaksi activity;

    StrukReconnectClickListener(StrukTransaksi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.userInitiated = true;
        activity.connectPrinter();
    }
}
