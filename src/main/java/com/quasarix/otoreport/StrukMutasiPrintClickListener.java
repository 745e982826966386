/*
 * Print button on StrukMutasi. It flags the action as user-triggered, then prints the receipt.
 */
package com.quasarix.otoreport;

import android.view.View;

class StrukMutasiPrintClickListener implements View.OnClickListener {
    final StrukMutasi mutasi;

    StrukMutasiPrintClickListener(StrukMutasi mutasi) {
        this.mutasi = mutasi;
    }

    @Override
    public void onClick(View view) {
        mutasi.userTriggered = true;
        mutasi.printStruk();
    }
}
