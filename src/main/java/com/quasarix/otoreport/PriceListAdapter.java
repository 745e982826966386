package com.quasarix.otoreport;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.otoreport.anggacell.R;
import com.quasarix.otoreport.library.PriceFormatter;

import java.util.ArrayList;
import java.util.HashMap;

/** The price list's rows from OperatorSelectedListener: code, operator and name, price, and the status in its colour. */
public class PriceListAdapter extends BaseAdapter {
    private final Activity activity;
    private final ArrayList<HashMap<String, String>> data;

    public PriceListAdapter(Activity activity, ArrayList<HashMap<String, String>> data) {
        this.activity = activity;
        this.data = data;
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(activity).inflate(R.layout.kategorilist_row, parent, false);
        HashMap<String, String> produk = data.get(position);
        ((TextView) row.findViewById(R.id.iddata)).setText(produk.get("kodeproduk"));
        ((TextView) row.findViewById(R.id.keterangan)).setText(produk.get("operator") + " - " + produk.get("keterangan"));
        ((TextView) row.findViewById(R.id.hargajual)).setText(activity.getString(R.string.rupiah, PriceFormatter.formatNumber(produk.get("harga"))));
        TextView status = (TextView) row.findViewById(R.id.status);
        status.setText(produk.get("status"));
        status.setTextColor(ContextCompat.getColor(activity, produk.get("status").equals("Open")
                ? R.color.warnatextstatussukses : R.color.warnatextstatusgagal));
        return row;
    }
}
