/*
 * Dialog handler on the product-info dialog that cancels the dialog and opens MainActivity.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class PilihProdukReturnListener implements DialogInterface.OnClickListener {
    final PilihProdukActivity.PilihProdukInfoDialog parent;

    PilihProdukReturnListener(PilihProdukActivity.PilihProdukInfoDialog parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is cancelled before the navigation starts.
        dialogInterface.cancel();
// back to main page
        Intent mainIntent = new Intent(parent.activity.getApplicationContext(), MainActivity.class);
        // No flags are set and PilihProdukActivity is not finished, so it stays on the back stack.
        parent.activity.startActivity(mainIntent);
    }
}
