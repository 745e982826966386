/*
 * Reuses DetailTransaksi's screen for a balance movement by overriding keys() and labels(); jumlah
 * and saldo are in MONEY, so they show as rupiah.
 */
package com.quasarix.otoreport;

import com.otoreport.anggacell.R;

/** One balance movement (extra "data", the row map), shown as DetailTransaksi shows a transaction. */
public class DetailMutasi extends DetailTransaksi {

    @Override
    String[] keys() {
        return new String[]{"idmutasi", "waktu", "jumlah", "saldo", "keterangan"};
    }

    @Override
    int labels() {
        return R.array.detailmutasi;
    }
}
