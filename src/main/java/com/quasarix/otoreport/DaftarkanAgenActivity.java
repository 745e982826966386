/*
 * Shows the agent form and, below it, a paged list of the server's replies. Sending posts the four
 * fields as "daftaragen" through ServerTask. Any answer other than no connection or a session end
 * clears the list and reloads it from offset "0", and an answered send also clears and hides the
 * form. LoadTask posts "agen" for a page, appends its rows plus a showmore row when more remain,
 * and keeps the server's next offset.
 */
package com.quasarix.otoreport;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.otoreport.anggacell.R;
import com.quasarix.otoreport.library.setting;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Registers an agent (name, address, phone, markup) as the member's downline, and lists the
 * server's replies to the registrations, a page at a time.
 */
public class DaftarkanAgenActivity extends AlertReceivingActivity {
    /**
     * FIELDS[i] is sent under KEYS[i], so both arrays must keep the same order and length.
     */
    static final int[] FIELDS = {R.id.nama, R.id.alamat, R.id.nohp, R.id.markup};
    static final String[] KEYS = {"nama", "alamat", "nohp", "markup"};

    BaseAdapter adapter;
    ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
    int offset;
    int lastOffset;
    /** The send button, disabled while a registration is on its way. */
    View netAsyncTarget;
    /** Set by the first send: server alerts show only after it. */
    boolean submitted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daftarkanagen);
        // Set before the first onResume, when the superclass registers it.
        alertReceiver = new DaftarkanAgenAlertReceiver(this);
        findViewById(R.id.tambahagen).setOnClickListener(new ShowFormClickListener3(this));
        findViewById(R.id.batal).setOnClickListener(new HideFormClickListener2(this));
        netAsyncTarget = findViewById(R.id.kirim);
        netAsyncTarget.setOnClickListener(new DaftarkanAgenSubmitListener(this));
        adapter = new InboxListAdapter(this, items);
        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new DaftarkanAgenShowMoreListener(this, "", "", ""));
        list.setOnItemLongClickListener(new DaftarkanAgenCopyLongClickListener(this));
        // The first page; offset starts at 0.
        loadMessages("0", "", "", "");
    }

    /** Sends the form; view stays off until the answer is in. */
    void NetAsync(final View view) {
        view.setEnabled(false);
        new ServerTask(this, "daftaragen", ServerTask.fields(this, FIELDS, KEYS), result -> {
            view.setEnabled(true);
            // No reload without an answer, or once the session has ended.
            if (result != null && !result.optString("status").equals("2")) {
                // Done or refused, the answer is a new reply: the list starts again from the top.
                items.clear();
                offset = 0;
                lastOffset = 0;
                loadMessages("0", "", "", "");
            }
            // When ListDownlineActivity.answered is false the method stops here, and the form
            // keeps its input.
            if (!ListDownlineActivity.answered(this, result)) {
                return;
            }
            Toast.makeText(getApplicationContext(), result.optString("pesan"), Toast.LENGTH_LONG).show();
            for (int field : FIELDS) {
                ((EditText) findViewById(field)).setText("");
            }
            // Reuses the cancel button's listener, so the form hides the same way either way.
            new HideFormClickListener2(this).onClick(view);
        }).execute();
    }

    /** Asks for the replies from offset; the queries go along as search1..search3. */
    void loadMessages(String offset, String first, String second, String third) {
        new LoadTask().execute(offset, first, second, third);
    }

    class LoadTask extends AsyncTask<String, Void, JSONObject> {
        protected JSONObject doInBackground(String... query) {
            return new setting(getApplicationContext()).post("agen", ServerTask.map("offset", query[0],
                    "search1", query[1], "search2", query[2], "search3", query[3]));
        }

        protected void onPostExecute(JSONObject result) {
            if (!ListDownlineActivity.answered(DaftarkanAgenActivity.this, result)) {
                return;
            }
            // Each page goes under the rows already shown; only a send clears the list.
            items.addAll(setting.toList(result.optJSONArray("data")));
            if (result.optBoolean("more")) {
                // The showmore row uses the adapter's inbox keys: idinbox marks it, status carries
                // its label, and tanggal is blank.
                items.add(ServerTask.map("idinbox", "showmore", "status", getString(R.string.tampilkanlagi), "tanggal", ""));
            }
            // The server gives the next offset; a missing one reads as 0.
            offset = result.optInt("offset");
            adapter.notifyDataSetChanged();
        }
    }
}
