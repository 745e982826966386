/*
 * Dialog button handler that cancels the dialog whose button was pressed, closing the alert that
 * UpdateStatusReceiver builds.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final UpdateStatusReceiver receiver;

    CancelDialogClickListener(UpdateStatusReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
