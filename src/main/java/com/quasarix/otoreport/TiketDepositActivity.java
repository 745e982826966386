// SKELETON: compile-only, replaced by the real class
package com.quasarix.otoreport;

import android.app.Activity;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class TiketDepositActivity extends Activity {
    BaseAdapter adapter;
    ArrayList<HashMap<String, String>> dataList;
    boolean isActive;
    int lastId;
    int shownLastId;

    void loadData(String lastId, String first, String second, String third) { throw new UnsupportedOperationException("skeleton"); }

    static class TiketDepositDialogController {
        TiketDepositDialogController(TiketDepositActivity activity) { throw new UnsupportedOperationException("skeleton"); }
    }

    static class RequestDialogHelper {
        TiketDepositActivity activity;
        RequestDialogHelper(TiketDepositActivity activity) { throw new UnsupportedOperationException("skeleton"); }
    }

    static class SessionDialogHelper {
        TiketDepositActivity activity;
        SessionDialogHelper(TiketDepositActivity activity) { throw new UnsupportedOperationException("skeleton"); }
    }

    static class TiketDepositDialogHelper {
        TiketDepositActivity activity;
        TiketDepositDialogHelper(TiketDepositActivity activity) { throw new UnsupportedOperationException("skeleton"); }
    }
}
