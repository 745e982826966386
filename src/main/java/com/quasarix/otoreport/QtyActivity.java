// SKELETON: compile-only, replaced by the real class
package com.quasarix.otoreport;

import android.app.Activity;
import android.widget.EditText;

public class QtyActivity extends Activity {
    EditText amountInput;
    String endUserMode;
    String extraData;
    String jenis;
    String output;
    String tujuan;
}
