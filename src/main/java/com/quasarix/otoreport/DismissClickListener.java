package com.quasarix.otoreport;

import android.view.View;

/**
 * View click handler that dismisses StrukTransaksi's devicesDialog, which must already exist when
 * clicked.
 */
class DismissClickListener implements View.OnClickListener {

    DismissClickListener(StrukTransaksi activity) {
        this.activity=activity;
    }

    final StrukTransaksi activity;

    public void onClick(View v) {
        activity.devicesDialog.dismiss();
    }
}
