/*
 * Sets userInitiated before calling printReceipt(); StrukConnectHandler reads that flag and then
 * skips starting its own print thread.
 */
package com.quasarix.otoreport;

import android.view.View;

// Listener tombol di StrukTransaksi yang menjalankan printReceipt().
class StrukPrintClickListener implements View.OnClickListener {
    final StrukTransaksi activity;

    StrukPrintClickListener(StrukTransaksi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.userInitiated = true;
        activity.printReceipt();
    }
}
