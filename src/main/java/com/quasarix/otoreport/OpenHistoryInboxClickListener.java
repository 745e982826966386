package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

/**
 * Opens HistoryInboxActivity from MainActivity; the intent is built on the application context.
 */
class OpenHistoryInboxClickListener implements View.OnClickListener {
    final MainActivity h;

    OpenHistoryInboxClickListener(MainActivity activity) {
        this.h = activity;
    }

    @Override
    public void onClick(View v) {
        Intent daftartransaksi = new Intent(this.h.getApplicationContext(), HistoryInboxActivity.class);
        this.h.startActivity(daftartransaksi);
    }
}
