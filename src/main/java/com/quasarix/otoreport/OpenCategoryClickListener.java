/*
 * Click handler for MainActivity that opens PilihKategoriActivity with a plain intent built on the
 * application context, passing no extras or flags.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

// Listener tombol kategori di MainActivity.
class OpenCategoryClickListener implements View.OnClickListener {
    final MainActivity activity;
    OpenCategoryClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        Intent myIntent = new Intent(activity.getApplicationContext(), PilihKategoriActivity.class);
        activity.startActivity(myIntent);
    }
}
