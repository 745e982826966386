/*
 * Closes the dialog held by StrukTransaksi2 when the attached view is clicked.
 */
package com.quasarix.otoreport;

import android.view.View;

class StrukTransaksi2DismissClickListener implements View.OnClickListener {
    final StrukTransaksi2 transaksi;

    StrukTransaksi2DismissClickListener(StrukTransaksi2 transaksi) {
        this.transaksi = transaksi;
    }

    @Override
    public void onClick(View view) {
        transaksi.dialog.dismiss();
    }
}
