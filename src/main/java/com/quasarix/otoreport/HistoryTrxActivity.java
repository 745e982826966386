// SKELETON: compile-only, replaced by the real class
package com.quasarix.otoreport;

import android.app.Activity;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class HistoryTrxActivity extends Activity {
    BaseAdapter adapter;
    ArrayList<HashMap<String, String>> historyList;
    int lastOffset;
    int offset;

    void loadHistory(String offset, String first, String second, String third) { throw new UnsupportedOperationException("skeleton"); }
}
