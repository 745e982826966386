// SKELETON: compile-only, replaced by the real class
package com.quasarix.otoreport;

import android.app.Activity;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class DaftarkanAgenActivity extends Activity {
    BaseAdapter adapter;
    ArrayList<HashMap<String, String>> items;
    int lastOffset;
    View netAsyncTarget;
    int offset;
    boolean submitted;

    void NetAsync(View view) { throw new UnsupportedOperationException("skeleton"); }

    void loadMessages(String offset, String first, String second, String third) { throw new UnsupportedOperationException("skeleton"); }
}
