/*
 * Click handler that swaps the deposit-ticket screen from its button panel to its input form by
 * toggling the two layouts' visibility.
 */
package com.quasarix.otoreport;

import android.view.View;
import android.widget.LinearLayout;

import com.otoreport.anggacell.R;

class ShowFormClickListener2 implements View.OnClickListener {
    final TiketDepositActivity activity;

    ShowFormClickListener2(TiketDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View pView) {
        ((LinearLayout)activity.findViewById(R.id.layoutbutton)).setVisibility(View.GONE);
        ((LinearLayout)activity.findViewById(R.id.layoutform)).setVisibility(View.VISIBLE);
    }
}
