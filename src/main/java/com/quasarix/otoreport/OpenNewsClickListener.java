/*
 * Click handler held by MainActivity. Each click starts HistoryNewsActivity through an intent
 * built from the application context, with no extras or flags.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

// Listener tombol di MainActivity yang membuka HistoryNewsActivity.
class OpenNewsClickListener implements View.OnClickListener {
    final MainActivity activity;

    OpenNewsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent myIntent = new Intent(activity.getApplicationContext(), HistoryNewsActivity.class);
        activity.startActivity(myIntent);
    }
}
