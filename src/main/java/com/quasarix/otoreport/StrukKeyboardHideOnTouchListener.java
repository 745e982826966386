/*
 * Touch listener for StrukActivity that closes the soft keyboard whenever its view is touched.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class StrukKeyboardHideOnTouchListener implements View.OnTouchListener {
    final StrukActivity activity;

    StrukKeyboardHideOnTouchListener(StrukActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.activity.getWindow().getDecorView().getRootView().getWindowToken(), 0);
        // Returning false lets the touched view go on to process the event as usual.
        return false;
    }
}
