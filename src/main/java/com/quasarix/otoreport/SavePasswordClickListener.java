package com.quasarix.otoreport;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.otoreport.anggacell.R;

/**
 * Stores the app password as "setpassword" when both fields are filled and equal; the password
 * then guards settings, purchases, transfers, the CSO chat and the inbox.
 */
class SavePasswordClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    SavePasswordClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditText baru = (EditText) activity.findViewById(R.id.passwordbaru);
        EditText ulangi = (EditText) activity.findViewById(R.id.ulangipassword);
        String password = baru.getText().toString();
        int pesan;
        if (password.equals("")) {
            pesan = R.string.semuawajibdiisi;
        } else if (!password.equals(ulangi.getText().toString())) {
            pesan = R.string.passwordtidaksama;
        } else {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
            pref.edit().putString("setpassword", password).commit();
            baru.setText("");
            ulangi.setText("");
            pesan = R.string.passwordtersimpan;
        }
        Toast.makeText(activity.getApplicationContext(), pesan, Toast.LENGTH_SHORT).show();
    }
}
