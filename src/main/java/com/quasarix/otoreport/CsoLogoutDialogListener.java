/*
 * Handles the logout confirmation. It clears the session's login flag, restarts MainActivity in a
 * fresh task and then closes the CSO screen.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class CsoLogoutDialogListener implements DialogInterface.OnClickListener {
    final CsoActivity activity;

    CsoLogoutDialogListener(CsoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.session.setLogin(false);

        // makeRestartActivityTask builds an intent that clears the existing task. NO_HISTORY also
        // keeps MainActivity out of the back stack, and the keluar extra is passed along with the
        // intent.
        Intent i = Intent.makeRestartActivityTask(new Intent(activity.getApplicationContext(),
                MainActivity.class)
                .getComponent());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        i.putExtra("keluar", true);
        activity.startActivity(i);

        // Finishing after startActivity means the user cannot go back to the logged-out CSO
        // screen.
        activity.finish();
    }
}
