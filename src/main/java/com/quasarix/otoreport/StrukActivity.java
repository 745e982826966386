/*
 * Looks up a member's past transactions by day and destination number. A date picker fills
 * selectedDate, and the search button sends selectedDate and destination as the "caristruk"
 * request through ServerTask. The answer's "data" array replaces the shared items list.
 * StrukActivityDialog then shows items as a list, or a no-result message when the list is empty.
 * The search view stays disabled until the callback runs, so a second search cannot start while
 * one is pending.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.otoreport.anggacell.R;
import com.quasarix.otoreport.library.setting;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Receipt search: the member's transactions of a picked day to a destination number; a result
 * opens its receipt, a long press copies the number.
 */
public class StrukActivity extends AlertReceivingActivity {
    Calendar calendar = Calendar.getInstance();
    EditText dateField;
    DatePickerDialog.OnDateSetListener dateSetListener = new StrukDateSetListener(this);
    String selectedDate;
    String destination;
    // the search button, off while a search runs
    View requestView;
    /**
     * Cleared and refilled in place by each accepted search, and the result dialog hands this same
     * list to the row adapter.
     */
    ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();

    /** The results, or the word that none match, in a dialog. */
    static class StrukActivityDialog {
        final StrukActivity owner;

        StrukActivityDialog(StrukActivity owner) {
            this.owner = owner;
            AlertDialog.Builder builder = new AlertDialog.Builder(owner).setTitle(R.string.caristruk);
            // An answer with no rows gets a message with only an OK button instead of an empty
            // list.
            if (owner.items.isEmpty()) {
                builder.setMessage(R.string.strukkosong).setPositiveButton(R.string.ok, new StrukActivityDismissListener(this));
            } else {
                ListView list = new ListView(owner);
                list.setAdapter(HistoryTrxActivity.rowAdapter(owner, owner.items));
                list.setOnItemClickListener(new OpenTransaksiItemClickListener(this));
                list.setOnItemLongClickListener(new CopyNumberLongClickListener(this));
                builder.setView(list).setNegativeButton(R.string.tutup, new StrukActivityCancelListener(this));
            }
            builder.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_struk);
        setTitle(R.string.caristruk);
        alertReceiver = new StrukAlertReceiver(this);
        dateField = (EditText) findViewById(R.id.tanggal);
        dateField.setOnTouchListener(new StrukHideKeyboardTouchListener2(this));
        dateField.setOnClickListener(new StrukDatePickerClickListener(this));
        requestView = findViewById(R.id.cari);
        requestView.setOnClickListener(new StrukSearchClickListener(this));
        findViewById(R.id.kembali).setOnClickListener(new OpenMainActivityClickListener(this));
        findViewById(R.id.layoutform).setOnTouchListener(new StrukKeyboardHideOnTouchListener(this));
    }

    /** Searches selectedDate and destination; view stays off until the answer is in. */
    void NetAsync(final View view) {
        // The view is disabled before the request and enabled again first thing in the callback,
        // whatever the answer, so a failed search leaves the button usable.
        view.setEnabled(false);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("tanggal", selectedDate);
        params.put("tujuan", destination);
        new ServerTask(this, "caristruk", params, result -> {
            view.setEnabled(true);
            // Only an answer accepted by ListDownlineActivity.answered replaces the results;
            // otherwise the old items stay and no dialog opens.
            if (ListDownlineActivity.answered(this, result)) {
                items.clear();
                items.addAll(setting.toList(result.optJSONArray("data")));
                // The dialog builds and shows itself in its constructor, so creating it is enough.
                new StrukActivityDialog(this);
            }
        }).execute();
    }
}
