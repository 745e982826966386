/*
 * Adapter that builds balance-mutation rows from a list of string maps. getView reuses or inflates
 * listmutasi_row and fills five text fields. It then picks the row background and the keterangan
 * text colour from the "jenis" marker. A row whose idmutasi is "showmore" restyles jumlah as a
 * centred prompt, while every other row shows jumlah as bold white text with the centring rules
 * removed.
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

public class MutasiListAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<HashMap<String, String>> items;
    private LayoutInflater inflater = null;

    public MutasiListAdapter(Activity activity, ArrayList<HashMap<String, String>> items) {
        this.activity = activity;
        // The list is kept by reference, so the owner's later changes appear after
        // notifyDataSetChanged.
        this.items = items;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the row's map.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View vi = view;
        // A recycled row arrives with the background, colour and layout rules of its previous
        // item. Every one of these is set again below.
        if (view == null)
            vi = inflater.inflate(R.layout.listmutasi_row, null);

        TextView idmutasi = (TextView) vi.findViewById(R.id.idmutasi);
        TextView jumlah = (TextView) vi.findViewById(R.id.jumlah);
        TextView keterangan = (TextView) vi.findViewById(R.id.keterangan);
        TextView tanggal = (TextView) vi.findViewById(R.id.tanggal);
        TextView saldo = (TextView) vi.findViewById(R.id.saldo);
        View parentList = vi.findViewById(R.id.parentlist);

        HashMap<String, String> data = new HashMap<String, String>();
        // The map must contain "jenis" and "idmutasi", since equals is called on both values.
        // Other missing keys only leave their fields empty.
        data = items.get(position);
        idmutasi.setText(data.get("idmutasi"));
        jumlah.setText(data.get("jumlah"));
        keterangan.setText(data.get("keterangan"));
        tanggal.setText(data.get("tanggal"));
        saldo.setText(data.get("saldo"));
        String dmarker = data.get("jenis");

        // setBackgroundResource can replace the view's padding with the drawable's own padding.
        // The current padding is therefore saved here and restored once the background has
        // changed.
        int lft = parentList.getPaddingLeft();
        int rgt = parentList.getPaddingRight();
        int top = parentList.getPaddingTop();
        int btm = parentList.getPaddingBottom();

        String lblColor;
        // jenis "G" selects the gagal background, "T" selects sukses, and any other value selects
        // menunggu. Each choice has its own keterangan colour.
        if (dmarker.equals("G")){
            parentList.setBackgroundResource(R.drawable.gagal);
            lblColor="#fffa8686";
        } else if (dmarker.equals("T")) {
            parentList.setBackgroundResource(R.drawable.sukses);
            lblColor="#ff8add64";
        } else {
            parentList.setBackgroundResource(R.drawable.menunggu);
            lblColor="#ffbddbff";
        }
        parentList.setPadding(lft,top,rgt,btm);
        keterangan.setTextColor(Color.parseColor(lblColor));

        // The show-more branch adds the centring rules and the data branch removes them (value 0).
        // This way a recycled view never keeps the other branch's placement.
        if (data.get("idmutasi").equals("showmore")){
            jumlah.setGravity(Gravity.CENTER);
            jumlah.setTextColor(Color.parseColor("#f8981c"));
            jumlah.setTypeface(null, Typeface.NORMAL);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) jumlah.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            jumlah.setLayoutParams(layoutParams);
        } else {
            jumlah.setGravity(Gravity.NO_GRAVITY);
            jumlah.setTextColor(Color.parseColor("#ffffff"));
            jumlah.setTypeface(null, Typeface.BOLD);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) jumlah.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            jumlah.setLayoutParams(layoutParams);
        }

        return vi;

    }
}
