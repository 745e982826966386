package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

/**
 * Returns from StrukActivity to MainActivity by starting it again, with no intent flags.
 */
class OpenMainActivityClickListener implements View.OnClickListener {
    final StrukActivity h;

    OpenMainActivityClickListener(StrukActivity activity) {
        this.h = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(this.h.getApplicationContext(), MainActivity.class);
        this.h.startActivity(i);
    }
}
