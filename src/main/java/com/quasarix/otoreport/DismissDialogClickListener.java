/*
 * Click handler that closes the dialog held on StrukTransaksi2.
 */
package com.quasarix.otoreport;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final StrukTransaksi2 activity;

    DismissDialogClickListener(StrukTransaksi2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View pView) {

        // Dismisses the activity's dialog field.
        activity.dialog.dismiss();
    }
}
