package com.quasarix.otoreport;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.otoreport.anggacell.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Each row map supplies "kategori" and "keterangan".
 */
public class KategoriAdapter extends BaseAdapter {

    // Pertama, deklarasikan semua variable yang akan dipakai
    private Activity activity;
    private ArrayList<HashMap<String, String>> data;
    private LayoutInflater inflater = null;

    // Kedua, buat Constructor/Penghubung antara Activity ini dengan Activity utama
    public KategoriAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data = d;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // Ketiga, buat mapping untuk jumlah data di dalam ListView
    public int getCount() {
        return data.size();
    }

    // Keempat, mapping ID masing-masing list
    public Object getItem(int position) {
        // getItem returns the position, not the row map.
        return position;
    }
    public long getItemId(int position) {
        return position;
    }

    // Terakhir, buat View untuk Listview
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Recycled rows are reused as they are. Only text is set, so there is no per-row styling
        // to reset.
        if (convertView == null)
            vi = inflater.inflate(R.layout.kategorilist_row, null);

        TextView iddata = (TextView) vi.findViewById(R.id.iddata); // iddata
        TextView keterangan = (TextView) vi.findViewById(R.id.keterangan); // keterangan

        HashMap<String, String> kategori = new HashMap<String, String>();
        kategori = data.get(position);

        // Isi data ke masing-masing field
        iddata.setText(kategori.get("kategori"));
        keterangan.setText(kategori.get("keterangan"));

        return vi;
    }
}
