/*
 * Click handler that dismisses the devicesDialog held by SettingStruk; that dialog must already
 * exist when the click arrives.
 */
package com.quasarix.otoreport;

import android.view.View;

// Listener yang menutup dialog perangkat di SettingStruk.
class SettingStrukDismissListener implements View.OnClickListener {
    final SettingStruk activity;

    SettingStrukDismissListener(SettingStruk activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.devicesDialog.dismiss();
    }
}
