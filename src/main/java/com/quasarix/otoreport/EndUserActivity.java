// SKELETON: compile-only, replaced by the real class
package com.quasarix.otoreport;

import android.app.Activity;

public class EndUserActivity extends Activity {
    String jenis;
    String kodeProduk;
    String output;
    String qty;
    String tujuan;
}
