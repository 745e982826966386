package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class OpenIsiPulsaListener implements DialogInterface.OnClickListener {

    OpenIsiPulsaListener(IsiPulsaGo.IsiPulsaGoController controller) {
        this.controller = controller;
    }

    final IsiPulsaGo.IsiPulsaGoController controller;

    /**
     * Closes the dialog and opens IsiPulsaActivity, carrying the activity's jenis value as the
     * "jenis" extra.
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();

        Intent in = new Intent(controller.activity, IsiPulsaActivity.class);
        in.putExtra("jenis", controller.activity.jenis);
        controller.activity.startActivity(in);
    }
}
