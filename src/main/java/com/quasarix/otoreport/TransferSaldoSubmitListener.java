/*
 * Validates and submits a balance transfer. It needs a member id and a positive amount, and it
 * refuses a transfer to the logged-in member's own id. Otherwise it hands the transfer view to the
 * activity's network call.
 */
package com.quasarix.otoreport;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.quasarix.otoreport.library.UserSession;
import com.otoreport.anggacell.R;

import java.util.HashMap;

class TransferSaldoSubmitListener implements View.OnClickListener {
    final TransferSaldoActivity activity;

    TransferSaldoSubmitListener(TransferSaldoActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        EditText idmemberv = (EditText)activity.findViewById(R.id.idmember);
        String idmember = idmemberv.getText().toString();
        EditText jml = (EditText)activity.findViewById(R.id.jumlah);
        String jumlah = jml.getText().toString();
        // Commas added by the thousands formatting are removed, so 1,500 becomes 1500.
        jumlah = jumlah.replaceAll(",","");
        // Set before validation, so it is true even when the input is then rejected.
        activity.transferRequested = true;

        // The || chain parses the amount only after both fields are found filled. An amount that
        // is not a plain integer, such as one with a decimal point, makes parseInt throw here.
        if (idmember.equals("") || jumlah.equals("") || Integer.parseInt(jumlah) <= 0) {
            Toast.makeText(activity.getApplicationContext(),
                    R.string.semuawajibdiisi, Toast.LENGTH_SHORT).show();
        } else{
            UserSession session = UserSession.getInstance(activity.getApplicationContext());
            HashMap<String, String> user = new HashMap<String, String>();
            user = session.getUserDetails();

            // The id is compared as text against the idmem value of the stored session, so an
            // exact match is blocked as a self-transfer.
            if (!idmember.equals(user.get("idmem").toString())) {
                activity.NetAsync(activity.transferView);
            } else{
                // Cegah user transfer utk dirinya sendiri
                Toast.makeText(activity.getApplicationContext(),
                        R.string.tidakbolehtransfersendiri, Toast.LENGTH_SHORT).show();
            }
        }

    }
}
