/*
 * Opens the top-up screen for a tapped category. It passes the row's id as jenis and its displayed
 * label as judul.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.otoreport.anggacell.R;

class PilihKategoriItemClickListener implements AdapterView.OnItemClickListener {
    final PilihKategoriActivity.ListHolder holder;

    PilihKategoriItemClickListener(PilihKategoriActivity.ListHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position,
                            long id) {
        // Both values come from the row's text views, so they are exactly what the list adapter
        // put into iddata and keterangan for that row.
        TextView textviewid = (TextView) itemView.findViewById(R.id.iddata);
        String idkategori = textviewid.getText().toString();

        TextView textviewjudul = (TextView) itemView.findViewById(R.id.keterangan);
        String judul = textviewjudul.getText().toString();

        Intent menu = new Intent(holder.activity.getApplicationContext(),
                IsiPulsaActivity.class);
        menu.putExtra("jenis", idkategori);
        menu.putExtra("judul", judul);
        holder.activity.startActivity(menu);
    }
}
