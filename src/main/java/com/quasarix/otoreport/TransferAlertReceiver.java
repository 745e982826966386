/*
 * Broadcast receiver for TransferSaldoActivity. It shows an alert dialog when an
 * "<package>.updsts" broadcast carries act "alert" with both a judul title and a pesan message,
 * and the activity is resumed.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TransferAlertReceiver extends BroadcastReceiver { final TransferSaldoActivity activity;
    TransferAlertReceiver(TransferSaldoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
         // equals is called on the action and on the act extra, so senders must set both.
         if (intent.getAction().equals(activity.getPackageName()+".updsts")){
            String act = intent.getStringExtra("act");
            if (act.equals("alert")){
                String title = intent.getStringExtra("judul");
                String content = intent.getStringExtra("pesan");
                if (title!=null && content!=null) {
                    // The dialog is built only while the activity's isResumed flag is set. Alerts
                    // that arrive at other times are dropped, not queued.
                    if (activity.isResumed) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                        alertDialogBuilder.setTitle(title).setMessage(content).setPositiveButton("OK", new CancelDialogListener4(this)).show();
                    }
                }
            }
        }
    }
}
