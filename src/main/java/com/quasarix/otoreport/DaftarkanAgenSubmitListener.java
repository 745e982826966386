/*
 * Validates the agent registration form and starts its request. Name, address, phone and markup
 * must all be filled, and markup must be a whole number of zero or more; otherwise a toast
 * explains the problem. A valid form calls NetAsync with the activity's netAsyncTarget.
 */
package com.quasarix.otoreport;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.otoreport.anggacell.R;

class DaftarkanAgenSubmitListener implements View.OnClickListener {
    final DaftarkanAgenActivity activity;

    DaftarkanAgenSubmitListener(DaftarkanAgenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // This is set before validation, so even a refused tap lets DaftarkanAgenAlertReceiver
        // show later alerts.
        activity.submitted = true;
        String nama = ((EditText) activity.findViewById(R.id.nama)).getText().toString();
        String alamat = ((EditText) activity.findViewById(R.id.alamat)).getText().toString();
        String nohp = ((EditText) activity.findViewById(R.id.nohp)).getText().toString();
        String markup = ((EditText) activity.findViewById(R.id.markup)).getText().toString();
        try {
            // Because of short-circuiting, the outer test parses markup only once every field is
            // non-empty. Markup "-5" shows markupsalah, even when the name is empty, because the
            // inner check catches it. An empty markup shows semuawajibdiisi.
            if (nama.equals("") || alamat.equals("") || nohp.equals("") || markup.equals("") || markup.equals("") || Integer.parseInt(markup) < 0)
                if (!markup.equals("") && Integer.parseInt(markup) < 0)
                    Toast.makeText(activity.getApplicationContext(), R.string.markupsalah, Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(activity.getApplicationContext(), R.string.semuawajibdiisi, Toast.LENGTH_SHORT).show();
            else
                activity.NetAsync(activity.netAsyncTarget);
        } catch (NumberFormatException e) {
            // A markup that is no whole number (a lone minus sign, or too large) is a wrong markup.
            Toast.makeText(activity.getApplicationContext(), R.string.markupsalah, Toast.LENGTH_SHORT).show();
        }
    }
}
