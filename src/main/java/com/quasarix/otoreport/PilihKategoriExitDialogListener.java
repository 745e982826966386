/*
 * Exit dialog button for the category picker. It cancels the dialog and opens MainActivity using
 * the activity held by the DialogHolder, the same steps as the error listener but through a
 * different holder.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class PilihKategoriExitDialogListener implements DialogInterface.OnClickListener {
    final PilihKategoriActivity.DialogHolder dialogHolder;

    PilihKategoriExitDialogListener(PilihKategoriActivity.DialogHolder dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent home = new Intent(dialogHolder.activity.getApplicationContext(),
                MainActivity.class);
        dialogHolder.activity.startActivity(home);
    }
}
