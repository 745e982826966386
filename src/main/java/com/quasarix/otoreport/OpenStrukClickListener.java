/*
 * Click handler holding MainActivity. Every click starts StrukActivity through an intent on the
 * application context, carrying no extras or flags.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

// Listener tombol di MainActivity yang membuka StrukActivity.
class OpenStrukClickListener implements View.OnClickListener {
    final MainActivity activity;

    OpenStrukClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(activity.getApplicationContext(), StrukActivity.class);
        activity.startActivity(myIntent);
    }
}
