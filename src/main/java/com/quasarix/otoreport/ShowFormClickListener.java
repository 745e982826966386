/*
 * Swaps the transfer screen's button row for the transfer form; HideFormClickListener reverses
 * this.
 */
package com.quasarix.otoreport;

import android.view.View;
import android.widget.LinearLayout;

import com.otoreport.anggacell.R;

class ShowFormClickListener implements View.OnClickListener {
    final TransferSaldoActivity activity;

    ShowFormClickListener(TransferSaldoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        LinearLayout layoutbutton = (LinearLayout)activity.findViewById(R.id.layoutbutton);
        LinearLayout layoutform = (LinearLayout)activity.findViewById(R.id.layoutform);

        // Sembunyikan button, tampilkan form
        layoutbutton.setVisibility(View.GONE);
        // The button row went GONE, so the form takes over its space instead of leaving a gap.
        layoutform.setVisibility(View.VISIBLE);
    }
}
