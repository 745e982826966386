// SKELETON: compile-only, replaced by the real class
package com.quasarix.otoreport;

import android.app.Activity;
import android.view.View;

public class IsiPulsaGo extends Activity {
    String jenis;
    String nominal;
    String tujuan;

    void NetAsync(View view) { throw new UnsupportedOperationException("skeleton"); }

    void showPasswordDialog() { throw new UnsupportedOperationException("skeleton"); }

    static class IsiPulsaGoController {
        IsiPulsaGo activity;
        IsiPulsaGoController(IsiPulsaGo activity) { throw new UnsupportedOperationException("skeleton"); }
    }

    static class ResultDialogHelper {
        IsiPulsaGo activity;
        ResultDialogHelper(IsiPulsaGo activity) { throw new UnsupportedOperationException("skeleton"); }
    }
}
