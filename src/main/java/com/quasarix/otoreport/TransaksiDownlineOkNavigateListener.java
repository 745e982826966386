/*
 * Dialog button handler for TransaksiDownlineActivity that cancels the dialog and then opens
 * MainActivity, using the holder's activity both to build the intent and to start it.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class TransaksiDownlineOkNavigateListener implements DialogInterface.OnClickListener {
    final TransaksiDownlineActivity.DownlineDialogHolder holder;

    TransaksiDownlineOkNavigateListener(TransaksiDownlineActivity.DownlineDialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent downline = new Intent(this.holder.activity.getApplicationContext(), MainActivity.class);
        this.holder.activity.startActivity(downline);
    }
}
