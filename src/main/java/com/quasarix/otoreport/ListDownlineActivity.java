/*
 * Lists downlines page by page through LoadTask, which posts action() with the offset and three
 * search fields. It formats each row's saldo and status line, adds a showmore row when more remain
 * and stores the next offset. The item listener gets the same searches, so follow-up pages keep
 * the filter. The static answered() is shared by other screens: it turns a failed answer into a
 * toast, and status "2" into a logout through MainActivity.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.otoreport.anggacell.R;
import com.quasarix.otoreport.library.PriceFormatter;
import com.quasarix.otoreport.library.setting;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The member's downlines, a page at a time; opened with search1 "kode=<id>" and search2 "dwn" it
 * lists that downline's own downlines. TransaksiDownlineActivity is the same list with the
 * downlines' transaction figures.
 */
public class ListDownlineActivity extends AlertReceivingActivity {
    BaseAdapter adapter;
    /**
     * Next page's offset from the server; it stays put when an answer is refused.
     */
    int currentLimit;
    int previousLimit;
    ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listdownline);
        String search1 = getIntent().getStringExtra("search1");
        String search2 = getIntent().getStringExtra("search2");
        search1 = search1 == null ? "" : search1;
        // Missing extras become "", so the request always carries all three search fields as
        // strings.
        search2 = search2 == null ? "" : search2;
        adapter = new DownlineListAdapter(this, dataList);
        list = (ListView) findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(itemClickListener(search1, search2, ""));
        loadData("0", search1, search2, "");
    }

    /**
     * LoadTask reaches the action, status line and acceptance only through these instance methods,
     * so a subclass overriding them changes the request and rows without touching LoadTask.
     */
    AdapterView.OnItemClickListener itemClickListener(String query1, String query2, String query3) {
        return new ListDownlineItemClickListener(this, query1, query2, query3);
    }

    String action() {
        return "downline";
    }

    /** The row's status line: active or not. */
    String keterangan(HashMap<String, String> row) {
        // Status "1" reads as active; any other value, "0" included, reads as inactive.
        return getString(row.get("status").equals("1") ? R.string.aktif : R.string.nonaktif);
    }

    /** Asks for the page from limit; the queries go along as search1..search3. */
    void loadData(String limit, String query1, String query2, String query3) {
        // Argument order matters: doInBackground reads offset, search1, search2 and search3 by
        // index 0 to 3.
        new LoadTask().execute(limit, query1, query2, query3);
    }

    class LoadTask extends AsyncTask<String, Void, JSONObject> {
        protected JSONObject doInBackground(String... query) {
            return new setting(getApplicationContext()).post(action(), ServerTask.map("offset", query[0], "search1", query[1],
                    "search2", query[2], "search3", query[3]));
        }

        protected void onPostExecute(JSONObject result) {
            // On refusal the list and currentLimit stay unchanged.
            if (!accepted(result)) {
                return;
            }
            for (HashMap<String, String> row : setting.toList(result.optJSONArray("data"))) {
                // saldo is overwritten with the formatted rupiah text, so the raw number is gone
                // from the row afterwards.
                row.put("saldo", getString(R.string.rupiah, PriceFormatter.formatNumber(row.get("saldo"))));
                row.put("keterangan", keterangan(row));
                dataList.add(row);
            }
            if (result.optBoolean("more")) {
                // The showmore row skips keterangan(): iddata "showmore" marks it, and
                // kodereseller carries the label.
                dataList.add(ServerTask.map("iddata", "showmore", "kodereseller", getString(R.string.tampilkanlagi), "status", ""));
            }
            // optInt gives 0 when "offset" is absent.
            currentLimit = result.optInt("offset");
            adapter.notifyDataSetChanged();
        }
    }

    boolean accepted(JSONObject result) {
        return answered(this, result);
    }

    /**
     * True when the server did it; otherwise a toast tells why, and an ended session logs out
     * (for the screens that have no dialog of their own for it).
     */
    static boolean answered(Activity screen, JSONObject result) {
        // Only status "1" is success.
        if (result != null && result.optString("status").equals("1")) {
            return true;
        }
        // A null result means no answer arrived, so the connection-failure text is shown;
        // otherwise the server's pesan is shown.
        Toast.makeText(screen.getApplicationContext(), result == null ? screen.getString(R.string.gagalkoneksi)
                : result.optString("pesan"), Toast.LENGTH_SHORT).show();
        // Status "2" ends the session: MainActivity gets logout=true, which makes its onCreate
        // clear the login. finish() keeps back from returning here.
        if (result != null && result.optString("status").equals("2")) {
            Intent main = new Intent(screen.getApplicationContext(), MainActivity.class);
            main.putExtra("logout", true);
            screen.startActivity(main);
            screen.finish();
        }
        return false;
    }
}
