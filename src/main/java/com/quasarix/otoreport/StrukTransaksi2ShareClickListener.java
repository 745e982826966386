/*
 * Share button for StrukTransaksi2. It sets the activity's userTriggered flag, then calls
 * shareStruk.
 */
package com.quasarix.otoreport;

import android.view.View;

class StrukTransaksi2ShareClickListener implements View.OnClickListener {
    final StrukTransaksi2 transaksi;

    StrukTransaksi2ShareClickListener(StrukTransaksi2 transaksi) {
        this.transaksi = transaksi;
    }

    @Override
    public void onClick(View view) {
        transaksi.userTriggered = true;
        transaksi.shareStruk();
    }
}
