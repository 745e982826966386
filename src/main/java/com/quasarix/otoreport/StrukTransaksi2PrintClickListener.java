/*
 * Print button for StrukTransaksi2. It sets the activity's userTriggered flag, then calls
 * printStruk.
 */
package com.quasarix.otoreport;

import android.view.View;

class StrukTransaksi2PrintClickListener implements View.OnClickListener {
    final StrukTransaksi2 transaksi;

    StrukTransaksi2PrintClickListener(StrukTransaksi2 transaksi) {
        this.transaksi = transaksi;
    }

    @Override
    public void onClick(View view) {
        transaksi.userTriggered = true;
        transaksi.printStruk();
    }
}
