/*
 * Click handler on MainActivity that opens HistoryTrxActivity, starting it from the activity
 * itself so it joins the current task.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

class OpenHistoryTrxClickListener implements View.OnClickListener {
    final MainActivity activity;

    OpenHistoryTrxClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent daftartransaksi = new Intent(this.activity.getApplicationContext(), HistoryTrxActivity.class);
        this.activity.startActivity(daftartransaksi);
    }
}
