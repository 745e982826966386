/*
 * Back button for the inbox history screen. It cancels any running inbox load, stops polling and
 * opens MainActivity.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

class HistoryInboxBackClickListener implements View.OnClickListener {
    final HistoryInboxActivity activity;

    HistoryInboxBackClickListener(HistoryInboxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.inboxTask != null)
            activity.inboxTask.cancel(true);
        // Clearing the poll handler before leaving stops queued refreshes from running after
        // navigation.
        activity.pollHandler.removeCallbacksAndMessages(null);
        Intent menu = new Intent(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(menu);
    }
}
