/*
 * Session dialog button that cancels the dialog and opens MainActivity with no extras, unlike
 * TiketDepositLogoutListener, which adds the logout flag.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class TiketDepositHomeListener2 implements DialogInterface.OnClickListener {
    final TiketDepositActivity.SessionDialogHelper owner;

    TiketDepositHomeListener2(TiketDepositActivity.SessionDialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        arg0.cancel();
        Intent i = new Intent(owner.activity.getApplicationContext(), MainActivity.class);
        owner.activity.startActivity(i);
    }
}
