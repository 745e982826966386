/*
 * Forwards a tap on MainActivity's settings button to MainActivity.showPasswordDialog, keeping the
 * activity reference for that call.
 */
package com.quasarix.otoreport;

import android.view.View;

// Listener tombol pengaturan di MainActivity: pengaturan dibuka lewat password aplikasi.
class SettingsClickListener implements View.OnClickListener {
    final MainActivity activity;

    SettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPasswordDialog();
    }
}
