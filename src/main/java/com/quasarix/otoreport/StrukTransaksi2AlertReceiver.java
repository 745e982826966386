/*
 * Shows broadcast alerts on the StrukTransaksi2 screen. Only an intent with the package name plus
 * ".updsts" as action, "alert" as its "act" extra, and both "judul" and "pesan" extras present
 * yields a dialog. judul becomes the title and pesan the message.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class StrukTransaksi2AlertReceiver extends BroadcastReceiver {
	final StrukTransaksi2 activity;
	
	StrukTransaksi2AlertReceiver(StrukTransaksi2 theact) {
		activity = theact;
	}
	
	@Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals(activity.getPackageName() + ".updsts")) {
            if(intent.getStringExtra("act").equals("alert")) {
                if(intent.getStringExtra("judul") != null&&intent.getStringExtra("pesan") != null) {
                    // Uses the activity as the dialog's context, since an AlertDialog needs an
                    // activity window.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(intent.getStringExtra("judul"))
                    .setMessage(intent.getStringExtra("pesan"))
                    .setPositiveButton("OK", new StrukTransaksi2AlertOkListener(StrukTransaksi2AlertReceiver.this))
                    .show();
                } 
            }
        }
    }
}
