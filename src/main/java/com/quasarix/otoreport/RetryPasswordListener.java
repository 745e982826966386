/*
 * Dialog handler that shows the password dialog again after a wrong password.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class RetryPasswordListener implements DialogInterface.OnClickListener {
    final PasswordCheckListener owner;

    RetryPasswordListener(PasswordCheckListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // AlertDialog buttons dismiss their dialog on their own, so only the new prompt is needed.
        owner.activity.showPasswordDialog();
    }
}
