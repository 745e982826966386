/*
 * Checks the destination number on the top-up screen. If it passes, the code opens product
 * selection with that number and the activity's jenis.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.otoreport.anggacell.R;

class IsiPulsaNextClickListener implements View.OnClickListener {
    final IsiPulsaActivity activity;

    IsiPulsaNextClickListener(IsiPulsaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final EditText text = (EditText) activity.findViewById(R.id.tujuankirim);
        String tujuan = text.getText().toString();

        // At least five characters are required. For example, "0812" (4 characters) shows the
        // toast and "08123" (5) continues. The empty-string test is already covered by the length
        // check.
        if (tujuan.equals("") || tujuan.length() <= 4) {
            Toast.makeText(activity.getApplicationContext(), R.string.plsisinotujuanpulsa, Toast.LENGTH_SHORT).show();
        } else {
            Intent pilihproduk = new Intent(activity.getApplicationContext(),
                    PilihProdukActivity.class);
            // The next screen receives both the typed number and the jenis value held by this
            // activity.
            pilihproduk.putExtra("tujuan", tujuan);
            pilihproduk.putExtra("jenis", activity.jenis);
            activity.startActivity(pilihproduk);
        }
    }
}
