/*
 * Turns broadcasts into alert dialogs on PendaftaranActivity. A dialog appears only when the
 * action is the package name plus ".updsts", the "act" extra is "alert", and both the "judul" and
 * "pesan" extras are present. judul becomes the title and pesan the message.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PendaftaranAlertReceiver extends BroadcastReceiver {
	final PendaftaranActivity activity;
	
	PendaftaranAlertReceiver(PendaftaranActivity theact) {
		activity = theact;
	}
	
	@Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals(activity.getPackageName() + ".updsts")) {
            if(intent.getStringExtra("act").equals("alert")) {
                if(intent.getStringExtra("judul") != null&&intent.getStringExtra("pesan") != null) {
                    // Built on the activity rather than the broadcast context, since an
                    // AlertDialog needs an activity window.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(intent.getStringExtra("judul"))
                    .setMessage(intent.getStringExtra("pesan"))
                    .setPositiveButton("OK", new PendaftaranAlertOkListener(PendaftaranAlertReceiver.this))
                    .show();
                } 
            }
        }
    }
}
