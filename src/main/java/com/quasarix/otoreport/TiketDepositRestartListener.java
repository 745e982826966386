/*
 * Request dialog button that cancels the dialog and returns to MainActivity with a plain intent
 * that carries no extras or flags.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class TiketDepositRestartListener implements DialogInterface.OnClickListener {
    final TiketDepositActivity.RequestDialogHelper owner;

    TiketDepositRestartListener(TiketDepositActivity.RequestDialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        arg0.cancel();
        Intent i = new Intent(owner.activity.getApplicationContext(), MainActivity.class);
        owner.activity.startActivity(i);
    }
}
