/*
 * Touch listener for QtyActivity that hides the soft keyboard whenever the view it is attached to
 * is touched.
 */
package com.quasarix.otoreport;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class QtyHideKeyboardTouchListener implements View.OnTouchListener {

    QtyHideKeyboardTouchListener(QtyActivity activity) {
        this.activity = activity;
    }

    final QtyActivity activity;

    public boolean onTouch(View v, MotionEvent event) {
        // hide keyboard
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token comes from the root of the window's decor view, so the keyboard closes
        // whichever field has focus.
        inputManager.hideSoftInputFromWindow(activity.getWindow().
                getDecorView().getRootView().getWindowToken(), 0);
        // Returning false keeps the event unconsumed, so the view still gets its normal touch
        // handling.
        return false;
    }
}
