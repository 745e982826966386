/*
 * One listener serves both labels: the tapped view's id picks the admin-fee list (adminppob) or
 * the paper list, and true marks the choice as made on its own.
 */
package com.quasarix.otoreport;

import android.view.View;

import com.otoreport.anggacell.R;

/** The paper and admin-fee labels on StrukTransaksi: a choice on its own, stored with no setup after it. */
class StrukChoiceClickListener implements View.OnClickListener {
    final StrukTransaksi transaksi;

    StrukChoiceClickListener(StrukTransaksi transaksi) {
        this.transaksi = transaksi;
    }

    @Override
    public void onClick(View v) {
        transaksi.showChoice(v.getId() == R.id.adminppob, true);
    }
}
