/*
 * Runnable behind the inbox polling loop. On each run it starts a first-page inbox load with empty
 * filters, unless a task is already stored. It then reschedules itself through schedulePoll, and
 * it stops once the activity's polling flag is false.
 */
package com.quasarix.otoreport;

import java.util.ArrayList;

class InboxPollRunnable implements Runnable {
    final HistoryInboxActivity activity;

    InboxPollRunnable(HistoryInboxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.polling) {
            // Clearing the handler and returning without schedulePoll ends the loop.
            activity.pollHandler.removeCallbacksAndMessages(null);
            return;
        }
        // jalani task polling disini
        ArrayList<String> params = new ArrayList<String>();
        // Page "0", with empty filter values, asks for the unfiltered first page.
        params.add("0");
        params.add(""); // status
        params.add(""); // category
        params.add(""); // keyword
        // A new load starts only when inboxTask is null.
        if (activity.inboxTask == null) {
            activity.inboxTask = activity.new LoadInboxTask().execute(params);
        }

        // Reschedules on every polling run, even when no new task was started.
        activity.schedulePoll();
    }
}
