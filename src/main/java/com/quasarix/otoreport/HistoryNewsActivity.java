/*
 * Shows a paged news list. onCreate binds a NewsListAdapter to dataList and asks for offset "0".
 * Each ServerTask answer that ListDownlineActivity.answered accepts goes to
 * HistoryTrxActivity.appendPage, which appends the rows, adds a showmore row when more remain and
 * returns the next offset, kept in currentLimit. Taps on rows go to HistoryNewsItemClickListener
 * with blank queries.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.otoreport.anggacell.R;

import java.util.ArrayList;
import java.util.HashMap;

/** The news, newest first, with the pictures that the server serves; a row opens DetailNews. */
public class HistoryNewsActivity extends Activity {
    /**
     * Shared with the adapter and only ever appended to in place, so notifyDataSetChanged is
     * enough to show each new page.
     */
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

    /**
     * Appends the page at offset limit, then the "showmore" row when more remain; the queries are
     * blank in every caller.
     */
    void loadData(String limit, String query1, String query2, String query3) {
        // The showmore row is built from pairs: idnews "showmore", the label under judul, and an
        // empty img. appendPage reads them two at a time, so the count must stay even.
        new ServerTask(this, "berita", ServerTask.map("offset", limit), result -> {
            if (ListDownlineActivity.answered(this, result)) {
                // currentLimit changes only on an accepted answer, so a failed request leaves both
                // the list and the offset as they were.
                currentLimit = HistoryTrxActivity.appendPage(dataList, result, "idnews", "showmore",
                        "judul", getString(R.string.tampilkanlagi), "img", "");
                adapter.notifyDataSetChanged();
            }
        }).execute();
    }
}
