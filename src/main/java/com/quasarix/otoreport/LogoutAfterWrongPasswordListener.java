/*
 * Logs the user out from the wrong-password dialog. It clears the logged-in flag in the activity's
 * globalVariables, then relaunches MainActivity as a fresh task before finishing the current
 * activity.
 */
package com.quasarix.otoreport;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

// Listener "Cancel" untuk dialog password salah dari dialog pengaturan di MainActivity.
// Memanggil setLoggedIn(false) lalu me-restart MainActivity dengan extra "keluar".
class LogoutAfterWrongPasswordListener implements DialogInterface.OnClickListener {
    final PasswordConfirmListener2 owner;

    LogoutAfterWrongPasswordListener(PasswordConfirmListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.activity.globalVariables.setLoggedIn(false);
        Context tujuan = owner.activity.getApplicationContext();
        Intent mStartActivity = new Intent(tujuan, MainActivity.class);
        // makeRestartActivityTask builds an intent that clears the task and starts MainActivity as
        // its root, so the back stack is emptied.
        Intent mStartActivity2 = Intent.makeRestartActivityTask(mStartActivity.getComponent());
        mStartActivity2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        mStartActivity2.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        mStartActivity2.putExtra("keluar", true);
        owner.activity.startActivity(mStartActivity2);
        owner.activity.finish();
    }
}
