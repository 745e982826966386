/*
 * Adapter that turns a list of string maps into downline rows for a ListView. getView reuses the
 * recycled row when one is passed in and otherwise inflates listdownline_row. It then copies each
 * map value into its TextView and colours the status text. A map whose iddata is "showmore" is
 * drawn as a single centred prompt instead of a data row. getItem and getItemId both return the
 * position, so the row maps are not reachable through the adapter.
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

public class DownlineListAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList <HashMap<String, String>> items;
    private LayoutInflater inflater = null;

    public DownlineListAdapter(Activity activity, ArrayList<HashMap<String, String>> items) {
        this.activity = activity;
        // The list is kept by reference, so changes the owner makes to it show up after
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
        // Returns the position itself, not the row's map.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View vi = view;
        // A recycled row keeps the visibility and styling set for its previous item. That is why
        // each branch below sets all three sections and the showmore label explicitly.
        if (view == null)
            vi = inflater.inflate(R.layout.listdownline_row, null);

        TextView code = (TextView) vi.findViewById(R.id.kodereseller);
        TextView showMore = (TextView) vi.findViewById(R.id.showmore);
        TextView nama = (TextView) vi.findViewById(R.id.nama);
        TextView saldo = (TextView) vi.findViewById(R.id.saldo);
        TextView keterangan = (TextView) vi.findViewById(R.id.status);
        TextView upline = (TextView) vi.findViewById(R.id.upline);
        TextView markup = (TextView) vi.findViewById(R.id.markup);
        TextView downline = (TextView) vi.findViewById(R.id.downline);
        TextView iddata = (TextView) vi.findViewById(R.id.iddata);

        HashMap<String, String> data = new HashMap<String, String>();
        // The map must contain "status" and "iddata", because equals is called on those values
        // directly. Any other missing key only leaves its TextView empty.
        data = items.get(position);
        code.setText(data.get("kodereseller"));
        code.setText(data.get("kodereseller"));
        showMore.setText(data.get("kodereseller"));
        iddata.setText(data.get("iddata"));
        nama.setText(data.get("nama"));
        saldo.setText(data.get("saldo"));
        upline.setText(data.get("upline"));
        markup.setText(data.get("markup"));
        downline.setText(data.get("downline"));
        keterangan.setText(data.get("keterangan"));
        // Status "1" selects one text colour; any other value selects the second one.
        int status = Color.parseColor(data.get("status").equals("1")?"#ff8add64":"#fffa8686");
        keterangan.setTextColor(status);

        // Show-more row: the three data sections are hidden, and the kodereseller text is shown in
        // the centred showmore label in normal weight.
        if (data.get("iddata").equals("showmore")){
            ((RelativeLayout) vi.findViewById(R.id.kiri)).setVisibility(View.GONE);
            ((RelativeLayout) vi.findViewById(R.id.tengah)).setVisibility(View.GONE);
            ((RelativeLayout) vi.findViewById(R.id.kanan)).setVisibility(View.GONE);
            showMore.setVisibility(View.VISIBLE);
            showMore.setGravity(Gravity.CENTER);
            showMore.setTextColor(Color.parseColor("#f8981c"));
            showMore.setTypeface(null, Typeface.NORMAL);
        } else {
            ((RelativeLayout) vi.findViewById(R.id.kiri)).setVisibility(View.VISIBLE);
            ((RelativeLayout) vi.findViewById(R.id.tengah)).setVisibility(View.VISIBLE);
            ((RelativeLayout) vi.findViewById(R.id.kanan)).setVisibility(View.VISIBLE);
            // Data row: this restores the sections a recycled show-more row may have hidden, and
            // hides the label.
            showMore.setVisibility(View.GONE);
            code.setTextColor(Color.parseColor("#ffffff"));
            code.setTypeface(null, Typeface.BOLD);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) code.getLayoutParams();
            // A value of 0 removes the centring rules from the code view's layout params, so the
            // code text is no longer centred.
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            code.setLayoutParams(layoutParams);
        }

        return vi;

    }
}
