/*
 * Hides the soft keyboard whenever the view this listener is attached to on StrukTransaksi2 is
 * touched.
 */
package com.quasarix.otoreport;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class StrukTransaksi2TouchListener implements View.OnTouchListener {
    final StrukTransaksi2 transaksi;

    StrukTransaksi2TouchListener(StrukTransaksi2 transaksi) {
        this.transaksi = transaksi;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        InputMethodManager inputMethodManager = (InputMethodManager)
                transaksi.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(transaksi.getWindow().getDecorView().getRootView().getWindowToken(), 0);
        // Returning false leaves the touch unconsumed, so the view still does its normal click or
        // scroll handling.
        return false;
    }
}
