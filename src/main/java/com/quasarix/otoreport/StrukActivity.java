// SKELETON: compile-only, replaced by the real class
package com.quasarix.otoreport;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class StrukActivity extends Activity {
    Calendar calendar;
    EditText dateField;
    DatePickerDialog.OnDateSetListener dateSetListener;
    String destination;
    ArrayList<HashMap<String, String>> items;
    View requestView;
    String selectedDate;

    void NetAsync(View view) { throw new UnsupportedOperationException("skeleton"); }

    static class StrukActivityDialog {
        StrukActivity owner;
        StrukActivityDialog(StrukActivity owner) { throw new UnsupportedOperationException("skeleton"); }
    }
}
