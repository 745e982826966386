/*
 * Session dialog button that cancels the dialog and opens MainActivity with the boolean extra
 * "logout" set to true, for MainActivity to read on start.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class TiketDepositLogoutListener implements DialogInterface.OnClickListener {
    final TiketDepositActivity.SessionDialogHelper owner;

    TiketDepositLogoutListener(TiketDepositActivity.SessionDialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        arg0.cancel();
        Intent i = new Intent(owner.activity.getApplicationContext(), MainActivity.class);
        i.putExtra("logout", true);
        owner.activity.startActivity(i);
    }
}
