/*
 * Touch handler for TransaksiDownlineActivity that asks the input method manager to hide the soft
 * keyboard, using the token of the activity's root window view.
 */
package com.quasarix.otoreport;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

// Listener sentuhan di activity ini.
class TransaksiHideKeyboardTouchListener implements View.OnTouchListener {
    final TransaksiDownlineActivity activity;
    TransaksiHideKeyboardTouchListener(TransaksiDownlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getRootView().getWindowToken(), 0);
        // Returning false lets the touched view go on to process the event as usual.
        return false;
    }
}
