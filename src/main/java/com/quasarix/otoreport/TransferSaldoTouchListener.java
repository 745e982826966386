/*
 * Hides the soft keyboard whenever the view this listener is attached to on TransferSaldo is
 * touched.
 */
package com.quasarix.otoreport;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class TransferSaldoTouchListener implements View.OnTouchListener {
    final TransferSaldoActivity activity;

    TransferSaldoTouchListener(TransferSaldoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        InputMethodManager inputMethodManager = (InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getRootView().getWindowToken(), 0);
        // Returning false leaves the event unconsumed, so normal click and scroll handling still
        // runs.
        return false;
    }
}
