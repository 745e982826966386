/*
 * Back button for the category picker, which opens MainActivity. No flags or finish call are used,
 * so the picker is not removed from its task.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

class PilihKategoriBackClickListener implements View.OnClickListener {
    final PilihKategoriActivity activity;

    PilihKategoriBackClickListener(PilihKategoriActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent home = new Intent(activity.getApplicationContext(),
                MainActivity.class);
        activity.startActivity(home);
    }
}
