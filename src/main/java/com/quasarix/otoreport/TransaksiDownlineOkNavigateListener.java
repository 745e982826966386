package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * OK button that closes the dialog and goes from TransaksiDownlineActivity to MainActivity.
 */
class TransaksiDownlineOkNavigateListener implements DialogInterface.OnClickListener {
    final TransaksiDownlineActivity.DownlineDialogHolder h;

    TransaksiDownlineOkNavigateListener(TransaksiDownlineActivity.DownlineDialogHolder holder) {
        this.h = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent downline = new Intent(this.h.activity.getApplicationContext(), MainActivity.class);
        this.h.activity.startActivity(downline);
    }
}
