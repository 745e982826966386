/*
 * Shows server alerts on the agent registration screen. A broadcast with action "<package>.updsts"
 * and act "alert" that carries both a title and a message becomes an AlertDialog, and its button
 * just closes it.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DaftarkanAgenAlertReceiver extends BroadcastReceiver {
    final DaftarkanAgenActivity activity;

    DaftarkanAgenAlertReceiver(DaftarkanAgenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(activity.getPackageName() + ".updsts")) {
            String act = intent.getStringExtra("act");
            if (act.equals("alert")) {
                String judul = intent.getStringExtra("judul");
                String pesan = intent.getStringExtra("pesan");
                if (judul != null && pesan != null) {
                    // DaftarkanAgenSubmitListener sets submitted on the first submit tap, so
                    // alerts that arrive before the user has ever submitted are dropped, not kept
                    // for later.
                    if (activity.submitted) {
                        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                        alert.setTitle(judul);
                        alert.setMessage(pesan);
                        alert.setPositiveButton("", new DaftarkanAgenAlertCancelListener(this));
                        alert.show();
                    }
                }
            }
        }
    }
}
