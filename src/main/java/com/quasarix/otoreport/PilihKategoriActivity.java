// SKELETON: compile-only, replaced by the real class
package com.quasarix.otoreport;

import android.app.Activity;

public class PilihKategoriActivity extends Activity {
    static class DialogHolder {
        PilihKategoriActivity activity;
        DialogHolder(PilihKategoriActivity activity) { throw new UnsupportedOperationException("skeleton"); }
    }

    static class ListHolder {
        PilihKategoriActivity activity;
        ListHolder(PilihKategoriActivity activity) { throw new UnsupportedOperationException("skeleton"); }
    }
}
