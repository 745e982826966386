/*
 * Touch listener for StrukActivity that hides the soft keyboard on every touch event it receives.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class StrukHideKeyboardTouchListener2 implements View.OnTouchListener {
    final StrukActivity activity;

    StrukHideKeyboardTouchListener2(StrukActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.activity.getWindow().getDecorView().getRootView().getWindowToken(), 0);
        // Returning false leaves the event unconsumed, so the touched view still handles it
        // normally.
        return false;
    }
}
