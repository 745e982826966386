/*
 * Shows a list of message senders, each given as a map of strings, as rows holding the sender
 * address and a sender-type label. getView reuses recycled rows, sets a background per sender
 * type, and then restores the row's original padding.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.otoreport.anggacell.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SenderListAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Every map must contain tipe_pengirim, because getView calls equals on that value; pengirim
     * supplies the text shown in the row.
     */
    private ArrayList<HashMap<String, String>> items;
    private LayoutInflater inflater = null;

    public SenderListAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        items = d;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A recycled row is reused as is, and only a null convertView is inflated; with no parent
        // passed, the list supplies no layout params.
        if (convertView == null)
            vi = inflater.inflate(R.layout.listpengirim_row, null);

        TextView pengirim = (TextView) vi.findViewById(R.id.pengirim);
        TextView jenis = (TextView) vi.findViewById(R.id.jenis);

        View batasitem = vi.findViewById(R.id.parentlist);

        HashMap<String, String> song = new HashMap<String, String>();
        // This is the caller's own map taken from the list, so later changes to the list show up
        // the next time the row is drawn.
        song = items.get(position);

        String wrn = "";

        // Padding is saved first because setBackgroundResource replaces the view's padding with
        // the drawable's own. The four values are read and put back in left, top, right, bottom
        // order, whatever the variable names say.
        int plStartKanan = batasitem.getPaddingLeft();
        int ptransKanan = batasitem.getPaddingTop();
        int pbawahKanan = batasitem.getPaddingRight();
        int pkananKanan = batasitem.getPaddingBottom();

        if (song.get("tipe_pengirim").equals("")){
            batasitem.setBackgroundResource(R.drawable.menunggu);

            jenis.setText("SMS");

        } else if (song.get("tipe_pengirim").equals("")){
            batasitem.setBackgroundResource(R.drawable.menunggu);

            jenis.setText("");

        } else if (song.get("tipe_pengirim").equals("")){
            batasitem.setBackgroundResource(R.drawable.menunggu);
            String pleyer = "Jabber";
            if (song.get("pengirim").contains("@gmail.com")){
                pleyer = "GTalk/Hangout";
            } else if(song.get("pengirim").contains("facebook.com")){
                pleyer = "Facebook";
            }
            jenis.setText(pleyer);

        } else{
            batasitem.setBackgroundResource(R.drawable.menunggu);
            jenis.setText("-");
        }

        // Restores the padding that was saved before the background changed.
        batasitem.setPadding(plStartKanan, ptransKanan, pbawahKanan, pkananKanan);

        pengirim.setText(song.get("pengirim"));
        pengirim.setTextColor(Color.parseColor(wrn));

        return vi;
    }
}
