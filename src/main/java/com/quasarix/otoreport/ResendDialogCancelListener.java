/*
 * Button handler that cancels its dialog; it keeps the ShareFileClickListener that built it but
 * does not use it on press.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class ResendDialogCancelListener implements DialogInterface.OnClickListener {
    final ShareFileClickListener listener;

    ResendDialogCancelListener(ShareFileClickListener shareFileClickListener) {
        this.listener = shareFileClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
