// SKELETON: compile-only, replaced by the real class
package com.quasarix.otoreport;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class PriceListActivity extends Activity {
    PriceListAdapter listAdapter;
    ListView listView;
    ArrayAdapter<OperatorItem> operatorAdapter;

    static class OperatorItem {
        int getId() { throw new UnsupportedOperationException("skeleton"); }
    }

    static class PriceListCancelController {
        PriceListActivity activity;
        PriceListCancelController(PriceListActivity activity) { throw new UnsupportedOperationException("skeleton"); }
    }

    static class PriceListDialogController {
        PriceListActivity activity;
        PriceListDialogController(PriceListActivity activity) { throw new UnsupportedOperationException("skeleton"); }
    }
}
