/*
 * Each tap builds a new ConfirmDialogHolder on the activity, so every press shows its own
 * confirmation.
 */
package com.quasarix.otoreport;

import android.view.View;

// Listener tombol keluar di menu MainActivity: minta konfirmasi dulu sebelum logout.
class LogoutClickListener implements View.OnClickListener {
    final MainActivity activity;

    LogoutClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.new ConfirmDialogHolder().show();
    }
}
