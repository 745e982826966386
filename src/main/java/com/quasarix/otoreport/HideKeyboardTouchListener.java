/*
 * Closes the soft keyboard whenever the mutasi receipt screen is touched.
 */
package com.quasarix.otoreport;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardTouchListener implements View.OnTouchListener {
    final StrukMutasi activity;

    HideKeyboardTouchListener(StrukMutasi activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(android.content.Context.INPUT_METHOD_SERVICE);

        // The decor view's token identifies the activity's window, and flag 0 hides the keyboard
        // however it was shown.
        inputManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getRootView().getWindowToken(), 0);
        // Returning false leaves the touch unconsumed, so the touched view still gets its normal
        // click or scroll handling.
        return false;
    }
}
