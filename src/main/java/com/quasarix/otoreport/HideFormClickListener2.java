package com.quasarix.otoreport;

import android.view.View;
import android.widget.LinearLayout;

import com.otoreport.anggacell.R;

/**
 * Click handler for DaftarkanAgenActivity that switches back from the form to the button row by
 * showing layoutbutton and removing layoutform.
 */
class HideFormClickListener2 implements View.OnClickListener {

    HideFormClickListener2(DaftarkanAgenActivity activity) {
        this.activity = activity;
    }

    final DaftarkanAgenActivity activity;

    public void onClick(View v) {
        LinearLayout layoutbutton = (LinearLayout)activity.findViewById(R.id.layoutbutton);
        LinearLayout layoutform = (LinearLayout)activity.findViewById(R.id.layoutform);
        layoutbutton.setVisibility(View.VISIBLE);
        // GONE, unlike INVISIBLE, frees the form's space so the button row can take it;
        // ShowFormClickListener3 does the reverse.
        layoutform.setVisibility(View.GONE);
    }
}
