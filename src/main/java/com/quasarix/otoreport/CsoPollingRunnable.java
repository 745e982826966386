/*
 * Runs one polling step for the CSO screen. While the activity is running, it starts a message
 * fetch if none is pending and schedules the next step. Otherwise it removes every queued callback
 * from the handler.
 */
package com.quasarix.otoreport;

import java.util.ArrayList;

class CsoPollingRunnable implements Runnable {
    final CsoActivity activity;

    CsoPollingRunnable(CsoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Passing null to removeCallbacksAndMessages clears all pending posts, which ends the
        // polling loop.
        if (!activity.isRunning)
            activity.handler.removeCallbacksAndMessages(null);
        else {
            // Passes four positional arguments, "0" followed by three empty strings, as a single
            // list.
            ArrayList<String> params = new ArrayList<>();
            params.add("0");
            params.add("");
            params.add("");
            params.add("");
            // only start a fetch when none is pending
            if (activity.fetchTask == null) {
                activity.fetchTask = activity.new FetchMessagesTask();
                activity.fetchTask.execute(params);
            }

            activity.scheduleRefresh();
        }
    }
}
