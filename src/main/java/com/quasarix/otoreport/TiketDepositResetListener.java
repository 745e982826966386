/*
 * Click handler that returns the deposit-ticket screen to its button panel. It hides the form and
 * resets the nominal field to "0". It does the reverse of ShowFormClickListener2.
 */
package com.quasarix.otoreport;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.otoreport.anggacell.R;

class TiketDepositResetListener implements View.OnClickListener {
    final TiketDepositActivity activity;

    TiketDepositResetListener(TiketDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View pView) {
        ((LinearLayout)activity.findViewById(R.id.layoutbutton)).setVisibility(View.VISIBLE);
        ((LinearLayout)activity.findViewById(R.id.layoutform)).setVisibility(View.GONE);
        ((EditText)activity.findViewById(R.id.nominal)).setText("0");
    }
}
