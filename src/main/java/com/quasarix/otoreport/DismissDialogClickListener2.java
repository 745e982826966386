/*
 * Click handler that closes the devicesDialog held by the given StrukTransaksi. That field must be
 * set before the click arrives.
 */
package com.quasarix.otoreport;

import android.view.View;

class DismissDialogClickListener2 implements View.OnClickListener {
    final StrukTransaksi transaksi;

    DismissDialogClickListener2(StrukTransaksi transaksi) {
        this.transaksi = transaksi;
    }

    public void onClick(View v) {
        this.transaksi.devicesDialog.dismiss();
    }
}
