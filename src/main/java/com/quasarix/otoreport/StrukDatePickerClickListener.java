package com.quasarix.otoreport;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Calendar;

/**
 * Opens a date picker for StrukActivity, first hiding the soft keyboard, preset to the date held
 * in the activity's shared calendar.
 */
class StrukDatePickerClickListener implements View.OnClickListener {
    final StrukActivity activity;

    StrukDatePickerClickListener(StrukActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.activity.getWindow().getDecorView().getRootView().getWindowToken(), 0);
        // Calendar.MONTH is zero-based, which is the form DatePickerDialog expects; the chosen
        // date is delivered to the activity's dateSetListener.
        new DatePickerDialog(this.activity, this.activity.dateSetListener, this.activity.calendar
                .get(Calendar.YEAR), this.activity.calendar.get(Calendar.MONTH),
                this.activity.calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
