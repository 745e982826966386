package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

/**
 * Opens HistoryMutasiActivity from MainActivity; the intent is built on the application context.
 */
class OpenHistoryMutasiClickListener implements View.OnClickListener {
    final MainActivity h;

    OpenHistoryMutasiClickListener(MainActivity activity) {
        this.h = activity;
    }

    @Override
    public void onClick(View v) {
        Intent la = new Intent(this.h.getApplicationContext(), HistoryMutasiActivity.class);
        this.h.startActivity(la);
    }
}
