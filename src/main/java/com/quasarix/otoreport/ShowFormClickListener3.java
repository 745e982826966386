package com.quasarix.otoreport;

import android.view.View;
import android.widget.LinearLayout;

import com.otoreport.anggacell.R;

/**
 * Click handler for DaftarkanAgenActivity that hides the button row and shows the form in its
 * place, the reverse of HideFormClickListener2.
 */
class ShowFormClickListener3 implements View.OnClickListener {

    ShowFormClickListener3(DaftarkanAgenActivity activity) {
        this.activity = activity;
    }

    final DaftarkanAgenActivity activity;

    public void onClick(View v) {
        LinearLayout layoutbutton = (LinearLayout) activity.findViewById(R.id.layoutbutton);
        LinearLayout layoutform = (LinearLayout) activity.findViewById(R.id.layoutform);
        // GONE removes the buttons from layout, so the form takes their space instead of leaving a
        // blank gap.
        layoutbutton.setVisibility(View.GONE);
        layoutform.setVisibility(View.VISIBLE);
    }
}
