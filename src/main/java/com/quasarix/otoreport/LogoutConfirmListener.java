/*
 * Dialog handler that logs the user out and restarts the app at MainActivity.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final HistoryInboxActivity activity;

    LogoutConfirmListener(HistoryInboxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Clears the logged-in flag before the restart, so MainActivity starts in the logged-out
        // state.
        activity.globals.setLoggedIn(false);
        // restart apps yang sekarang akan muncul MainActivity
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        // makeRestartActivityTask builds an intent that starts MainActivity as the root of a new,
        // cleared task.
        Intent mainIntent = Intent.makeRestartActivityTask(intent.getComponent());
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // NO_HISTORY keeps this MainActivity instance off the back stack once the user leaves it.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // check logout dari mainactivity
        mainIntent.putExtra("keluar", true);
        activity.startActivity(mainIntent);
        // Finishes the current activity after starting MainActivity.
        activity.finish();
    }
}
