/*
 * Click handler that opens MainActivity from TiketDepositActivity, leaving the deposit screen on
 * the back stack.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

class TiketDepositHomeListener implements View.OnClickListener {
    final TiketDepositActivity activity;

    TiketDepositHomeListener(TiketDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View pView) {
        Intent mainIntent = new Intent(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(mainIntent);
    }
}
