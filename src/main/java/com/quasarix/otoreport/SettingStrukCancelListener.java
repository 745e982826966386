package com.quasarix.otoreport;

import android.view.View;

// Listener lain yang menutup dialog perangkat di SettingStruk.
class SettingStrukCancelListener implements View.OnClickListener {
    final SettingStruk activity;

    SettingStrukCancelListener(SettingStruk activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // devicesDialog must be non-null when this is clicked.
        activity.devicesDialog.dismiss();
    }
}
