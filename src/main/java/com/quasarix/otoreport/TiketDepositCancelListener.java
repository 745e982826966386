/*
 * Button of a deposit request dialog that only cancels the dialog and leaves TiketDepositActivity
 * as it is.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class TiketDepositCancelListener implements DialogInterface.OnClickListener {
    final TiketDepositActivity.RequestDialogHelper owner;

    TiketDepositCancelListener(TiketDepositActivity.RequestDialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        arg0.cancel();
    }
}
