/*
 * Closes StrukTransaksi's choice dialog. Unlike the select listeners, it does not check
 * choiceDialog for null, so the dialog must be set.
 */
package com.quasarix.otoreport;

import android.view.View;

class StrukTransaksiDismissListener implements View.OnClickListener {
    final StrukTransaksi transaksi;

    StrukTransaksiDismissListener(StrukTransaksi transaksi) {
        this.transaksi = transaksi;
    }

    @Override
    public void onClick(View arg0) {
        transaksi.choiceDialog.dismiss();
    }
}
