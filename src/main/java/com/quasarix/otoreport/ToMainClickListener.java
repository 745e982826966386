package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

/**
 * Click handler for QtyActivity that opens MainActivity without finishing QtyActivity.
 */
class ToMainClickListener implements View.OnClickListener {

    ToMainClickListener(QtyActivity activity) {
        this.activity = activity;
    }

    final QtyActivity activity;

    public void onClick(View v) {
        // No flags are added, so launch behaviour follows MainActivity's declared launch mode.
        Intent in = new Intent(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(in);
    }
}
