/*
 * Shows server alerts on the receipt screen. A broadcast with action "<package>.updsts", act
 * "alert" and both a title and a message opens an AlertDialog on StrukTransaksi, and its button
 * cancels it.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class StrukTransaksiAlertReceiver extends BroadcastReceiver {
    final StrukTransaksi transaksi;

    StrukTransaksiAlertReceiver(StrukTransaksi transaksi) {
        this.transaksi = transaksi;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(transaksi.getPackageName() + ".updsts")) {
            String act = intent.getStringExtra("act");
            if (act.equals("alert")) {
                String judul = intent.getStringExtra("judul");
                String pesan = intent.getStringExtra("pesan");
                // An alert that lacks either the title or the message is dropped without any
                // notice.
                if (judul != null && pesan != null) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(transaksi);
                    alert.setTitle(judul);
                    alert.setMessage(pesan);
                    alert.setPositiveButton("", new StrukTransaksiAlertCancelListener(this));
                    alert.show();
                }
            }
        }
    }
}
