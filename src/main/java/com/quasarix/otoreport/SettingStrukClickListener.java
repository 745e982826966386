/*
 * Click handler whose only job is calling choosePrinter() on the SettingStruk it holds; the
 * printer selection itself lives in that activity.
 */
package com.quasarix.otoreport;

import android.view.View;

// Listener klik yang menjalankan choosePrinter() di SettingStruk.
class SettingStrukClickListener implements View.OnClickListener {
    final SettingStruk settingStruk;

    SettingStrukClickListener(SettingStruk settingstruk) {
        this.settingStruk = settingstruk;
    }

    @Override
    public void onClick(View v) {
        settingStruk.choosePrinter();
    }
}
