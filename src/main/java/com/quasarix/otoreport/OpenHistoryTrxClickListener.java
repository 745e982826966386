package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

/**
 * Opens HistoryTrxActivity from MainActivity; the intent is built on the application context.
 */
class OpenHistoryTrxClickListener implements View.OnClickListener {
    final MainActivity h;

    OpenHistoryTrxClickListener(MainActivity activity) {
        this.h = activity;
    }

    @Override
    public void onClick(View v) {
        Intent daftartransaksi = new Intent(this.h.getApplicationContext(), HistoryTrxActivity.class);
        this.h.startActivity(daftartransaksi);
    }
}
