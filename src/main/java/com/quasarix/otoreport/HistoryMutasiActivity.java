// SKELETON: compile-only, replaced by the real class
package com.quasarix.otoreport;

import android.app.Activity;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class HistoryMutasiActivity extends Activity {
    BaseAdapter adapter;
    ArrayList<HashMap<String, String>> dataList;
    int lastPage;
    ArrayList<HashMap<String, String>> listData;
    int page;

    void loadMutasi(String page, String startDate, String endDate, String keyword) { throw new UnsupportedOperationException("skeleton"); }
}
