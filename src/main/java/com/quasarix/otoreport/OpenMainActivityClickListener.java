/*
 * Click handler on StrukActivity that opens MainActivity, starting it from the current activity so
 * it joins the same task.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

class OpenMainActivityClickListener implements View.OnClickListener {
    final StrukActivity activity;

    OpenMainActivityClickListener(StrukActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(this.activity.getApplicationContext(), MainActivity.class);
        this.activity.startActivity(i);
    }
}
