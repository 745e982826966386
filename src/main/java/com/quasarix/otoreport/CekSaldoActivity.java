// SKELETON: compile-only, replaced by the real class
package com.quasarix.otoreport;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

public class CekSaldoActivity extends Activity {
    ArrayList<HashMap<String, String>> dataList;
    View netAsyncTarget;
    String userId;

    void NetAsync(String userId) { throw new UnsupportedOperationException("skeleton"); }

    void NetAsync2(View view) { throw new UnsupportedOperationException("skeleton"); }

    void NetAsync3(View view) { throw new UnsupportedOperationException("skeleton"); }

    void setFirstInput(String value) { throw new UnsupportedOperationException("skeleton"); }

    void setSecondInput(String value) { throw new UnsupportedOperationException("skeleton"); }

    void setInput(String value) { throw new UnsupportedOperationException("skeleton"); }

    void openSetReferral() { throw new UnsupportedOperationException("skeleton"); }

    static class CekSaldoAdapterHelper {
        CekSaldoActivity activity;
        CekSaldoAdapterHelper(CekSaldoActivity activity) { throw new UnsupportedOperationException("skeleton"); }
    }

    static class SaldoHost {
        CekSaldoActivity owner;
        SaldoHost(CekSaldoActivity owner) { throw new UnsupportedOperationException("skeleton"); }
    }
}
