/*
 * Dialog handler on the product error dialog that cancels the dialog and opens MainActivity.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class ReturnHomeListener implements DialogInterface.OnClickListener {
    final PilihProdukActivity.PilihProdukErrorDialog parent;

    ReturnHomeListener(PilihProdukActivity.PilihProdukErrorDialog parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is cancelled first so it does not stay over the next screen.
        dialogInterface.cancel();
// back to main page
        Intent mainIntent = new Intent(parent.activity.getApplicationContext(), MainActivity.class);
        // PilihProdukActivity is not finished and stays on the back stack.
        parent.activity.startActivity(mainIntent);
    }
}
