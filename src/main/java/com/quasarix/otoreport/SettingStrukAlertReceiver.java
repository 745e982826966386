/*
 * Receives broadcasts whose action is the package name plus ".updsts". When the "act" extra is
 * "alert" and both "judul" and "pesan" are present, it shows them on SettingStruk as a titled
 * AlertDialog whose OK button only closes it.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// Receiver pesan alert ke activity ini.
class SettingStrukAlertReceiver extends BroadcastReceiver {
    final SettingStruk activity;

    SettingStrukAlertReceiver(SettingStruk activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action, an act other than "alert", or a missing title or message falls through
        // with no effect.
        if (intent.getAction().equals(activity.getPackageName() + ".updsts")) {
            String act = intent.getStringExtra("act");
            if (act.equals("alert")) {
                String title = intent.getStringExtra("judul");
                String message = intent.getStringExtra("pesan");
                if (title != null && message != null) {
                    // Tidak ada callback; cukup tutup dialog via AlertDismissListener
                    new AlertDialog.Builder(activity)
                            .setTitle(intent.getStringExtra("judul"))
                            .setMessage(intent.getStringExtra("pesan"))
                            .setPositiveButton("OK", new AlertDismissListener(this))
                            .show();
                }
            }
        }
    }
}
