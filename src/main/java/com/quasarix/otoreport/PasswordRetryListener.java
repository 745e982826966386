package com.quasarix.otoreport;

import android.content.DialogInterface;

/**
 * Retry button on the wrong-password alert; it reaches IsiPulsaGo through the
 * PasswordConfirmListener and shows its password dialog again.
 */
class PasswordRetryListener implements DialogInterface.OnClickListener {

    PasswordRetryListener(PasswordConfirmListener parent) {
        this.parent=parent;
    }

    final PasswordConfirmListener parent;

    public void onClick(DialogInterface dialog, int which) {
        parent.activity.showPasswordDialog();
    }
}
