// SKELETON: compile-only, replaced by the real class
package com.quasarix.otoreport;

import android.app.Activity;
import android.view.View;

public class PendaftaranActivity extends Activity {
    void NetAsync(View view) { throw new UnsupportedOperationException("skeleton"); }

    static class PendaftaranDialog {
        PendaftaranDialog(PendaftaranActivity activity) { throw new UnsupportedOperationException("skeleton"); }
    }

    static class PendaftaranDialog2 {
        PendaftaranActivity activity;
        PendaftaranDialog2(PendaftaranActivity activity) { throw new UnsupportedOperationException("skeleton"); }
    }
}
