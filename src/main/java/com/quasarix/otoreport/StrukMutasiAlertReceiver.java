/*
 * Turns broadcasts into alert dialogs on the StrukMutasi screen. A dialog appears only when the
 * action equals the package name plus ".updsts", the "act" extra equals "alert", and both "judul"
 * and "pesan" extras are set. Any other broadcast is ignored.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class StrukMutasiAlertReceiver extends BroadcastReceiver {
	final StrukMutasi activity;
	
	StrukMutasiAlertReceiver(StrukMutasi mutasi) {
		activity = mutasi;
	}
	
	@Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals(activity.getPackageName() + ".updsts")) {
            if(intent.getStringExtra("act").equals("alert")) {
                if(intent.getStringExtra("judul") != null&&intent.getStringExtra("pesan") != null) {
                    // The activity backs the dialog, not the broadcast context, because an
                    // AlertDialog needs an activity window.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(intent.getStringExtra("judul"))
                    .setMessage(intent.getStringExtra("pesan"))
                    .setPositiveButton("OK", new StrukMutasiAlertOkListener(StrukMutasiAlertReceiver.this))
                    .show();
                } 
            }
        }
    }
}
