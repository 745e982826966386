/*
 * Feeds a ListView with rows built from a list of string maps. Each row shows the map's "iddata",
 * "setkiri" and "setkanan" values in three TextViews of the listinfoakun_row layout. The list is
 * held by reference, so a caller that changes it must notify the adapter itself.
 */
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

@SuppressWarnings("deprecation")
public class AkunRowAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Fetched once in the constructor from the activity, then reused for every row inflation.
     */
    private LayoutInflater inflater=null;
    private ArrayList<HashMap<String, String>> items;
    public AkunRowAdapter(Activity activity,ArrayList<HashMap<String, String>> items) {
        this.activity = activity;
        this.items=items;
        inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
 
    public int getCount() {
        return items.size();
    }

    /**
     * Returns the position index itself, not the row map.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }
     
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        // Inflates only when no recycled view is passed in; a recycled row keeps its views and
        // only gets new text below.
        if(convertView==null)
            vi = inflater.inflate(R.layout.listinfoakun_row, null);
 
            TextView iddata = (TextView)vi.findViewById(R.id.iddata); // id
            TextView infokiri = (TextView)vi.findViewById(R.id.infokiri);
            TextView infokanan = (TextView)vi.findViewById(R.id.infokanan);

            HashMap<String, String> it = new HashMap<String, String>();
            it = items.get(position);
 
            // Setting all values in listview
            iddata.setText(it.get("iddata"));
            infokiri.setText(it.get("setkiri"));
            infokanan.setText(it.get("setkanan"));
           
            return vi;
    }
}
