/*
 * Marks the tap on StrukTransaksi2 as the user's own before acting on it. The adminppob view
 * reloads the unit price, and any other view clears silent so that the paper picker shows.
 */
package com.quasarix.otoreport;

import android.view.View;

import com.otoreport.anggacell.R;

/**
 * The paper and admin-fee labels on StrukTransaksi2: the user's own choice, so a printer chosen after
 * it only connects.
 */
class StrukTransaksi2ChoiceClickListener implements View.OnClickListener {
    final StrukTransaksi2 transaksi;

    StrukTransaksi2ChoiceClickListener(StrukTransaksi2 transaksi) {
        this.transaksi = transaksi;
    }

    @Override
    public void onClick(View v) {
        transaksi.userTriggered = true;
        if (v.getId() == R.id.adminppob) {
            transaksi.loadUnitPrice();
        } else {
            transaksi.silent = false;
            transaksi.showPaperPicker();
        }
    }
}
