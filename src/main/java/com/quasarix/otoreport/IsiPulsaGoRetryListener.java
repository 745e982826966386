/*
 * Retry button of the top-up result dialog. It cancels the dialog and opens IsiPulsaActivity
 * again, passing on the activity's jenis as the "jenis" extra.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class IsiPulsaGoRetryListener implements DialogInterface.OnClickListener {
    final IsiPulsaGo.ResultDialogHelper owner;

    IsiPulsaGoRetryListener(IsiPulsaGo.ResultDialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        arg0.cancel();
        Intent i = new Intent(owner.activity, IsiPulsaActivity.class);
        i.putExtra("jenis", owner.activity.jenis);
        owner.activity.startActivity(i);
    }
}
