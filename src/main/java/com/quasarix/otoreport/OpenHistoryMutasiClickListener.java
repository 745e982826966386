/*
 * Click handler on MainActivity that opens HistoryMutasiActivity, starting it from the activity
 * itself so it joins the current task.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

class OpenHistoryMutasiClickListener implements View.OnClickListener {
    final MainActivity activity;

    OpenHistoryMutasiClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity.getApplicationContext(), HistoryMutasiActivity.class);
        this.activity.startActivity(intent);
    }
}
