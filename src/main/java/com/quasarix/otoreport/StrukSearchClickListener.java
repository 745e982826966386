/*
 * Copies the date and destination fields into StrukActivity, then starts the activity's network
 * request with its requestView, or shows a toast if either field is empty.
 */
package com.quasarix.otoreport;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.quasarix.otoreport.library.UserSession;
import com.otoreport.anggacell.R;

import java.util.HashMap;

class StrukSearchClickListener implements View.OnClickListener {
    final StrukActivity activity;

    StrukSearchClickListener(StrukActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditText tanggal = this.activity.findViewById(R.id.tanggal);
        // Stored before validation, so even a rejected attempt overwrites the earlier values.
        this.activity.selectedDate = tanggal.getText().toString();
        EditText queryedittext = this.activity.findViewById(R.id.tujuan);
        this.activity.destination = queryedittext.getText().toString();
        // Nothing is trimmed, so input made only of spaces counts as filled.
        if (this.activity.selectedDate.equals("") || this.activity.destination.equals("")) {
            Toast.makeText(this.activity.getApplicationContext(),
                    R.string.semuawajibdiisi, Toast.LENGTH_SHORT).show();
        } else {
            UserSession session = UserSession.getInstance(this.activity.getApplicationContext());
            HashMap<String, String> user = session.getUserDetails();
            String idmem = user.get("idmem").toString();
            this.activity.NetAsync(this.activity.requestView);
        }
    }
}
