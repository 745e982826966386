/*
 * Logout choice of the CsoActivity wrong-password dialog: it clears the logged-in flag and
 * restarts the app at MainActivity in a fresh task, then finishes the current activity.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class CsoLogoutListener implements DialogInterface.OnClickListener {
	final CsoPasswordListener owner;
	
	CsoLogoutListener(CsoPasswordListener pass) {
		owner = pass;
	}
	
	public void onClick(DialogInterface dialogInterface, int whichButton) {
		dialogInterface.dismiss();
		owner.activity.globalVariables.setLoggedIn(false);
		// makeRestartActivityTask clears the existing task, NO_HISTORY keeps MainActivity out of
		// the back stack, and the "keluar" extra is set true for MainActivity to read.
		final Intent intent = Intent.makeRestartActivityTask(new Intent(owner.activity.getApplicationContext(), MainActivity.class).getComponent());
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		intent.putExtra("keluar", true);
		owner.activity.startActivity(intent);
		owner.activity.finish();
	}
}
