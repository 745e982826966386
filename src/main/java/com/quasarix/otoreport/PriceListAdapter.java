// SKELETON: compile-only, replaced by the real class
package com.quasarix.otoreport;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class PriceListAdapter extends BaseAdapter {
    public PriceListAdapter(Activity activity, ArrayList<HashMap<String, String>> data) { throw new UnsupportedOperationException("skeleton"); }

    public int getCount() { throw new UnsupportedOperationException("skeleton"); }

    public Object getItem(int position) { throw new UnsupportedOperationException("skeleton"); }

    public long getItemId(int position) { throw new UnsupportedOperationException("skeleton"); }

    public View getView(int position, View convertView, ViewGroup parent) { throw new UnsupportedOperationException("skeleton"); }
}
