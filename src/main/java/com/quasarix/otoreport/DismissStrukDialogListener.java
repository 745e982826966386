/*
 * Click handler that closes the device-list dialog held on StrukMutasi.
 */
package com.quasarix.otoreport;

import android.view.View;

class DismissStrukDialogListener implements View.OnClickListener {
    final StrukMutasi activity;

    DismissStrukDialogListener(StrukMutasi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View pView) {
        // Dismisses the activity's deviceListDialog field.
        activity.deviceListDialog.dismiss();
    }
}
