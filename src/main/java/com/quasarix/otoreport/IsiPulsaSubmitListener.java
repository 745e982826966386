/*
 * Submit handler for the top-up form that checks required fields before sending.
 */
package com.quasarix.otoreport;

import android.view.View;
import android.widget.Toast;

import com.otoreport.anggacell.R;

class IsiPulsaSubmitListener implements View.OnClickListener {
    final IsiPulsaGo activity;

    IsiPulsaSubmitListener(IsiPulsaGo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View pView) {
        // Both tujuan and nominal must be non-empty; if either is empty, only a toast is shown and
        // nothing is sent.
        if(activity.tujuan.equals("") || activity.nominal.equals("") ){
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(activity.getApplicationContext(), R.string.semuawajibdiisi, duration);
            toast.show();
            return;
        }

        // The clicked view is passed on to NetAsync.
        activity.NetAsync(pView);
    }
}
