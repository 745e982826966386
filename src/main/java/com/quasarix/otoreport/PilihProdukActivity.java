// SKELETON: compile-only, replaced by the real class
package com.quasarix.otoreport;

import android.app.Activity;

public class PilihProdukActivity extends Activity {
    String jenis;
    String tujuan;

    static class PilihProdukErrorDialog {
        PilihProdukActivity activity;
        PilihProdukErrorDialog(PilihProdukActivity activity) { throw new UnsupportedOperationException("skeleton"); }
    }

    static class PilihProdukInfoDialog {
        PilihProdukActivity activity;
        PilihProdukInfoDialog(PilihProdukActivity activity) { throw new UnsupportedOperationException("skeleton"); }
    }
}
