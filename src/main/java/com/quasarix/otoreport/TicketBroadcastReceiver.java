package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver for TiketDepositActivity that turns broadcasts with action "<package>.updsts" and act
 * "alert" into an OK alert titled by "judul" with message "pesan", shown only while
 * activity.isActive is true.
 */
class TicketBroadcastReceiver extends BroadcastReceiver {

    TicketBroadcastReceiver(TiketDepositActivity activity) {
        this.activity = activity;
    }

    final TiketDepositActivity activity;

    @Override
    public void onReceive(Context c, Intent intent) {
        String action = activity.getPackageName()+".updsts";
        // Building the action from the app's own package name means other actions delivered here
        // are ignored.
        if(intent.getAction().equals(action)){
            String doaction = intent.getStringExtra("act");
            // An intent without "act" leaves doaction null, so equals throws; both "judul" and
            // "pesan" must be present for the alert.
            if(doaction.equals("alert") && intent.getStringExtra("judul") != null && intent.getStringExtra("pesan") != null){
                // Broadcasts that arrive while isActive is false are dropped, not queued.
                if(activity.isActive){
                    new AlertDialog.Builder(activity)
                            .setTitle(intent.getStringExtra("judul"))
                            .setMessage(intent.getStringExtra("pesan"))
                            .setPositiveButton("OK", new AlertOkListener(this)).show();
                }
            }
        }
    }
}
