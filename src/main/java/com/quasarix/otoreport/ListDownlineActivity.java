// SKELETON: compile-only, replaced by the real class
package com.quasarix.otoreport;

import android.app.Activity;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class ListDownlineActivity extends Activity {
    BaseAdapter adapter;
    int currentLimit;
    ArrayList<HashMap<String, String>> dataList;
    int previousLimit;

    void loadData(String limit, String query1, String query2, String query3) { throw new UnsupportedOperationException("skeleton"); }
}
