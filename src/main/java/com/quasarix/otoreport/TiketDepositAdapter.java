/*
 * Adapts a list of ticket-deposit rows, each a String map, to rows inflated from tiketdeposit_row.
 * getView fills the id, code, time, status and amount fields from the map, colours the status text
 * by its value, and centres the code text for the special "showmore" row. Views are recycled, so
 * every style is set in both branches to undo what an earlier row left behind.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.otoreport.anggacell.R;

import java.util.ArrayList;
import java.util.HashMap;

public class TiketDepositAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<HashMap<String, String>> data;
    private LayoutInflater inflater = null;

    /**
     * The list is held by reference, so changes the activity makes to it appear after
     * notifyDataSetChanged().
     */
    public TiketDepositAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data = d;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the row map; callers that need the data must read the
        // list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A recycled convertView is reused as it is, so its old colours and layout rules remain
        // until they are overwritten below.
        if (convertView == null)
            vi = inflater.inflate(R.layout.tiketdeposit_row, null);

        TextView idData = (TextView) vi.findViewById(R.id.iddata);
        TextView noTiket = (TextView) vi.findViewById(R.id.nomortiket);
        TextView waktu = (TextView) vi.findViewById(R.id.tanggal);
        TextView status = (TextView) vi.findViewById(R.id.status);
        TextView jumlah = (TextView) vi.findViewById(R.id.jumlah);

        HashMap<String, String> tiketDeposit = new HashMap<>();
        // The map created on the line above is replaced straight away by the list element.
        tiketDeposit = data.get(position);
        idData.setText(tiketDeposit.get("iddata"));
        noTiket.setText(tiketDeposit.get("kode"));
        waktu.setText(tiketDeposit.get("waktu"));
        status.setText(tiketDeposit.get("status"));
        jumlah.setText(tiketDeposit.get("jumlah"));

        // Styling status berdasarkan nilai teks:
        // Open → hijau, Cancel → merah, lainnya → putih
        if (tiketDeposit.get("status").equals("Open")) {
            status.setTextColor(Color.parseColor("#ff8add64"));
            status.setTypeface(null, Typeface.BOLD);
        } else if (tiketDeposit.get("status").equals("Cancel")) {
            status.setTextColor(Color.parseColor("#fffa8686"));
            status.setTypeface(null, Typeface.BOLD);
        } else {
            // Any status besides "Open" and "Cancel" lands here with white, normal-weight text,
            // resetting a recycled row.
            status.setTextColor(Color.parseColor("#FFFFFF"));
            status.setTypeface(null, Typeface.NORMAL);
        }

        /// Khusus baris showmore: ubah posisi nomor tiket (TextView) jadi ke tengah vertikal & horisontal
        // Disimpan ke variabel params dulu, baru di-apply ke noTiket di akhir
        if (tiketDeposit.get("iddata").equals("showmore")) {
            noTiket.setGravity(Gravity.CENTER);
            noTiket.setTextColor(Color.parseColor("#f8981c"));
            noTiket.setTypeface(null, Typeface.NORMAL);
            // The cast requires the code TextView to sit directly inside a RelativeLayout in
            // tiketdeposit_row.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) noTiket.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            noTiket.setLayoutParams(params);
        } else {
            noTiket.setGravity(Gravity.NO_GRAVITY);
            noTiket.setTextColor(Color.parseColor("#ffffff"));
            noTiket.setTypeface(null, Typeface.BOLD);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) noTiket.getLayoutParams();
            // Reset alignment ke nilai default karena row ini bukan showmore
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            params.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            noTiket.setLayoutParams(params);
        }
        return vi;
    }
}
