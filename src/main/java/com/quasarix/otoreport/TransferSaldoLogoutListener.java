/*
 * Logout choice of the TransferSaldoActivity wrong-password dialog. It clears the logged-in flag,
 * restarts the app at MainActivity in a fresh task, and finishes the current activity.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class TransferSaldoLogoutListener implements DialogInterface.OnClickListener {
	final TransferSaldoPasswordListener owner;
	
	TransferSaldoLogoutListener(TransferSaldoPasswordListener pass) {
		owner = pass;
	}
	
	public void onClick(DialogInterface dialogInterface, int whichButton) {
		dialogInterface.dismiss();
		owner.activity.globalVariables.setLoggedIn(false);
		// makeRestartActivityTask clears the existing task, and NO_HISTORY keeps MainActivity out
		// of the back stack. The "keluar" extra is set true for MainActivity to read.
		final Intent intent = Intent.makeRestartActivityTask(new Intent(owner.activity.getApplicationContext(), MainActivity.class).getComponent());
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		intent.putExtra("keluar", true);
		owner.activity.startActivity(intent);
		owner.activity.finish();
	}
}
