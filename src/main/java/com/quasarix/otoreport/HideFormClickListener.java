/*
 * Collapses the transfer form back to its button row and resets the amount field to 0, undoing
 * what ShowFormClickListener does.
 */
package com.quasarix.otoreport;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.otoreport.anggacell.R;

class HideFormClickListener implements View.OnClickListener {
    final TransferSaldoActivity activity;

    HideFormClickListener(TransferSaldoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        LinearLayout layoutbutton = (LinearLayout)activity.findViewById(R.id.layoutbutton);
        LinearLayout layoutform = (LinearLayout)activity.findViewById(R.id.layoutform);

        // Tampilkan button, sembuyikan form
        layoutbutton.setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE, so the hidden form gives up its layout space to the button
        // row.
        layoutform.setVisibility(View.GONE);
        EditText jml = (EditText)activity.findViewById(R.id.jumlah);
        // Reset so that a reopened form starts from zero rather than from the last typed amount.
        jml.setText("0");
    }

}
