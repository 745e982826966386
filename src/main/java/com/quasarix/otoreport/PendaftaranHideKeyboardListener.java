/*
 * Hides the soft keyboard whenever the view it is attached to is touched, using the window token
 * of the activity's root view.
 */
package com.quasarix.otoreport;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class PendaftaranHideKeyboardListener implements View.OnTouchListener {
	final PendaftaranActivity activity;
	
	PendaftaranHideKeyboardListener(PendaftaranActivity theact) {
		activity = theact;
	}
	
	public boolean onTouch( View v, MotionEvent ev) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getRootView().getWindowToken(), 0);
		// Returning false leaves the touch unconsumed, so the view still handles it as usual.
		return false;
	}
}
