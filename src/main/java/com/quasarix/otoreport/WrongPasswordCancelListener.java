/*
 * Logs the member out and restarts the app at MainActivity with the "keluar" extra, working on the
 * activity reached through the owning PasswordConfirmListener.
 */
package com.quasarix.otoreport;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * "Cancel" on IsiPulsaGo's wrong-password dialog: logs out and restarts MainActivity as the root of
 * its task with "keluar", as LogoutAfterWrongPasswordListener does for the settings password.
 */
class WrongPasswordCancelListener implements DialogInterface.OnClickListener {
    final PasswordConfirmListener owner;

    WrongPasswordCancelListener(PasswordConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The login flag is cleared before MainActivity starts, so MainActivity already finds the
        // member logged out.
        owner.activity.globalVariables.setLoggedIn(false);
        // makeRestartActivityTask makes MainActivity the root of a cleared task. NO_HISTORY also
        // drops it once the user leaves it.
        Intent restart = Intent.makeRestartActivityTask(new ComponentName(owner.activity.getApplicationContext(), MainActivity.class));
        restart.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
        restart.putExtra("keluar", true);
        owner.activity.startActivity(restart);
        owner.activity.finish();
    }
}
