package com.quasarix.otoreport;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.otoreport.anggacell.R;
import com.quasarix.otoreport.library.setting;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/** The news, newest first, with the pictures that the server serves; a row opens DetailNews. */
public class HistoryNewsActivity extends Activity {
    final ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
    BaseAdapter adapter;
    /** Offset of the next page; previousLimit is the one whose showmore row was last removed. */
    int currentLimit;
    int previousLimit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_berita);
        adapter = new NewsListAdapter(this, dataList);
        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new HistoryNewsItemClickListener(this, "", "", ""));
        loadData("0", "", "", "");
    }

    /** Fetches the page at offset limit; the queries are blank in every caller. */
    void loadData(String limit, String query1, String query2, String query3) {
        new NewsTask().execute(limit);
    }

    class NewsTask extends AsyncTask<String, Void, JSONObject> {
        protected JSONObject doInBackground(String... offset) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("offset", offset[0]);
            return new setting(getApplicationContext()).post("berita", params);
        }

        /** Appends the rows, then the "showmore" row when more remain. */
        protected void onPostExecute(JSONObject result) {
            if (result == null || !result.optString("status").equals("1")) {
                Toast.makeText(getApplicationContext(), result == null ? getString(R.string.gagalkoneksi)
                        : result.optString("pesan"), Toast.LENGTH_SHORT).show();
                return;
            }
            dataList.addAll(setting.toList(result.optJSONArray("data")));
            if (result.optBoolean("more")) {
                HashMap<String, String> more = new HashMap<String, String>();
                more.put("idnews", "showmore");
                more.put("judul", getString(R.string.tampilkanlagi));
                more.put("img", "");
                dataList.add(more);
            }
            currentLimit = result.optInt("offset");
            adapter.notifyDataSetChanged();
        }
    }
}
