/*
 * Reads and trims the amount field. An empty or non-positive value shows the required-fields
 * toast; any other value is handed, as text, to requestTicket.
 */
package com.quasarix.otoreport;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.otoreport.anggacell.R;

/** The deposit form's send button: an empty or zero amount is refused, else the ticket is requested. */
class TiketDepositSubmitListener implements View.OnClickListener {
    final TiketDepositActivity activity;

    TiketDepositSubmitListener(TiketDepositActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        String nominal = ((EditText) activity.findViewById(R.id.nominal)).getText().toString().trim();
        // The || short-circuits, so parseLong runs only on non-empty text. Values such as "0" or
        // "-5" parse to at most zero and are refused.
        if (nominal.equals("") || Long.parseLong(nominal) <= 0) {
            Toast.makeText(activity.getApplicationContext(), R.string.semuawajibdiisi, Toast.LENGTH_SHORT).show();
        } else {
            activity.requestTicket(nominal);
        }
    }
}
