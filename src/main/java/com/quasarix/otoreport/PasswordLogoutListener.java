/*
 * Dialog handler that logs out and restarts the app at MainActivity after a failed password check.
 * It reaches the activity through the PasswordCheckListener that created it, and follows the same
 * steps as LogoutConfirmListener.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class PasswordLogoutListener implements DialogInterface.OnClickListener {
    final PasswordCheckListener owner;

    PasswordLogoutListener(PasswordCheckListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Clears the logged-in flag before the restart.
        owner.activity.globals.setLoggedIn(false);
        // restart apps yang sekarang akan muncul MainActivity
        Intent intent = new Intent(owner.activity.getApplicationContext(), MainActivity.class);
        // Starts MainActivity as the root of a new, cleared task.
        Intent mainIntent = Intent.makeRestartActivityTask(intent.getComponent());
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // check logout dari mainactivity
        mainIntent.putExtra("keluar", true);
        owner.activity.startActivity(mainIntent);
        // Finishes the history activity after starting MainActivity.
        owner.activity.finish();
    }
}
