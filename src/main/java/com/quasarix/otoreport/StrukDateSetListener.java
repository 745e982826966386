/*
 * Receives the picked date and stores it in StrukActivity's shared calendar, so the next picker
 * opens on it. It also writes the formatted date into the date field.
 */
package com.quasarix.otoreport;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

class StrukDateSetListener implements DatePickerDialog.OnDateSetListener {
    final StrukActivity activity;

    StrukDateSetListener(StrukActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        this.activity.calendar.set(Calendar.YEAR, year);
        this.activity.calendar.set(Calendar.MONTH, monthOfYear);
        this.activity.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // The US locale keeps month names in English whatever the device language; the day has no
        // leading zero and the month is a three-letter abbreviation.
        SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy", Locale.US);
        this.activity.dateField.setText(sdf.format(this.activity.calendar.getTime()));
    }
}
