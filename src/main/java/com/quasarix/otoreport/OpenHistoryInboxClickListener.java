/*
 * Click handler on MainActivity that opens HistoryInboxActivity, starting it from the activity
 * itself so it joins the current task.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

class OpenHistoryInboxClickListener implements View.OnClickListener {
    final MainActivity activity;

    OpenHistoryInboxClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent daftartransaksi = new Intent(this.activity.getApplicationContext(), HistoryInboxActivity.class);
        this.activity.startActivity(daftartransaksi);
    }
}
