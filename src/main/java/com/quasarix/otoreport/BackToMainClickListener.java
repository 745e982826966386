/*
 * Click handler that opens MainActivity from PilihProdukActivity, building the intent from the
 * application context.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

class BackToMainClickListener implements View.OnClickListener {
    final PilihProdukActivity activity;

    BackToMainClickListener(PilihProdukActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View pView) {
        Intent mainIntent = new Intent(activity.getApplicationContext(), MainActivity.class);
        // No flags are added and the current activity is not finished, so it stays on the back
        // stack.
        activity.startActivity(mainIntent);
    }
}
