package com.quasarix.otoreport;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.quasarix.otoreport.library.UserSession;
import com.otoreport.anggacell.R;

import java.util.HashMap;

/**
 * Search on StrukActivity: both date and destination are required before the request runs.
 */
class StrukSearchClickListener implements View.OnClickListener {
    final StrukActivity h;

    StrukSearchClickListener(StrukActivity activity) {
        this.h = activity;
    }

    @Override
    public void onClick(View v) {
        EditText tanggal = this.h.findViewById(R.id.tanggal);
        this.h.selectedDate = tanggal.getText().toString();
        EditText queryedittext = this.h.findViewById(R.id.tujuan);
        this.h.destination = queryedittext.getText().toString();
        // If either field is empty, a toast is shown and no request is sent.
        if (this.h.selectedDate.equals("") || this.h.destination.equals("")) {
            Toast.makeText(this.h.getApplicationContext(),
                    R.string.semuawajibdiisi, Toast.LENGTH_SHORT).show();
        } else {
            // The session must hold an "idmem" entry before searching.
            UserSession session = UserSession.getInstance(this.h.getApplicationContext());
            HashMap<String, String> user = session.getUserDetails();
            String idmem = user.get("idmem").toString();
            this.h.NetAsync(this.h.requestView);
        }
    }
}
