/*
 * Broadcast receiver bound to TransaksiDownlineActivity. It shows an OK alert when it receives the
 * package-specific ".updsts" action with act set to "alert" and both judul and pesan extras
 * present. Any other broadcast is ignored.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class UpdateStatusReceiver extends BroadcastReceiver {
    final TransaksiDownlineActivity activity;

    UpdateStatusReceiver(TransaksiDownlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context arg0, Intent arg1) {
        String action = arg1.getAction();
        // The expected action is the app's package name plus ".updsts", so status broadcasts meant
        // for other apps do not match.
        if (action.equals(this.activity.getPackageName() + ".updsts")) {
            String msg = arg1.getStringExtra("act");
            // A missing act extra makes this call throw, while a missing judul or pesan only skips
            // the alert.
            if (msg.equals("alert")) {
                String judul = arg1.getStringExtra("judul");
                if (judul != null) {
                    String pesan = arg1.getStringExtra("pesan");
                    if (pesan != null) {
                        new AlertDialog.Builder(this.activity)
                                .setTitle(judul)
                                .setMessage(pesan)
                                .setPositiveButton("OK", new CancelDialogClickListener(this))
                                .show();
                    }
                }
            }
        }
    }
}
