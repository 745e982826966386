/*
 * Click handler held by MainActivity. Each click builds a plain intent on the application context
 * and starts PriceListActivity, passing no extras and no flags.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

// Listener tombol di MainActivity yang membuka PriceListActivity.
class OpenPriceListClickListener implements View.OnClickListener {
    final MainActivity activity;

    OpenPriceListClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(activity.getApplicationContext(), PriceListActivity.class);
        activity.startActivity(myIntent);
    }
}
