// SKELETON: compile-only, replaced by the real class
package com.quasarix.otoreport;

import android.content.DialogInterface;

class DaftarkanAgenAlertCancelListener implements DialogInterface.OnClickListener {
    DaftarkanAgenAlertCancelListener(DaftarkanAgenAlertReceiver owner) { throw new UnsupportedOperationException("skeleton"); }

    public void onClick(DialogInterface dialog, int which) { throw new UnsupportedOperationException("skeleton"); }
}
