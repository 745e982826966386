/*
 * Back button of the receipt settings screen; it behaves like the system back key by calling
 * onBackPressed.
 */
package com.quasarix.otoreport;

import android.view.View;

class SettingStrukBackListener implements View.OnClickListener {
    final SettingStruk activity;

    SettingStrukBackListener(SettingStruk activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
