/*
 * Closes the purchase result dialog and starts StrukTransaksi2 over IsiPulsaGo, passing the
 * transaction map built by ResultDialogHelper.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

/** "Cetak struk" on the purchase result: opens StrukTransaksi2 with the transaction as "data". */
class IsiPulsaGoStrukListener implements DialogInterface.OnClickListener {
    final IsiPulsaGo.ResultDialogHelper owner;

    IsiPulsaGoStrukListener(IsiPulsaGo.ResultDialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is closed first, so returning from the receipt shows IsiPulsaGo without it.
        dialog.cancel();
        Intent struk = new Intent(owner.activity, StrukTransaksi2.class);
        struk.putExtra("data", owner.data);
        owner.activity.startActivity(struk);
    }
}
