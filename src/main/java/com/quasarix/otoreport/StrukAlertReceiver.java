/*
 * Broadcast receiver for StrukActivity. It shows an alert dialog when an "<package>.updsts"
 * broadcast carries act "alert" together with a judul title and a pesan message.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class StrukAlertReceiver extends BroadcastReceiver { final StrukActivity activity;
    StrukAlertReceiver(StrukActivity activity) {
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
                // If either text is missing, nothing is shown. Unlike TransferAlertReceiver, there
                // is no check here that the activity is resumed.
                if (title!=null && content!=null) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                    alertDialogBuilder.setTitle(title).setMessage(content).setPositiveButton("OK", new AlertDismissListener2(this)).show();
                }
            }
        }
    }
}
