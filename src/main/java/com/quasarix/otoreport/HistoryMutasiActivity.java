/*
 * Lists the member's balance movements. loadMutasi posts "mutasi" with only the offset. On an
 * answered reply, HistoryTrxActivity.appendPage adds the page's rows to listData along with a
 * showmore row and returns the next offset, which is kept in page.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.otoreport.anggacell.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Balance movements: every change of the member's balance, newest first, a page at a time behind a
 * "showmore" row; a row's popup opens its detail or its receipt.
 */
public class HistoryMutasiActivity extends Activity {
    BaseAdapter adapter;
    ArrayList<HashMap<String, String>> listData = new ArrayList<HashMap<String, String>>();
    // page is the server's offset of the next page
    int page;
    int lastPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        setTitle(R.string.mutasisaldo);
        ListView list = (ListView) findViewById(R.id.list);
        adapter = new MutasiListAdapter(this, listData);
        list.setAdapter(adapter);
        // No filter: every movement.
        list.setOnItemClickListener(new HistoryMutasiItemClickListener(this, "", "", ""));
        // The first page starts at offset "0".
        loadMutasi("0", "", "", "");
    }

    /** The rows from page; the filters are blank in every caller and go unused. */
    void loadMutasi(String page, String startDate, String endDate, String keyword) {
        new ServerTask(this, "mutasi", ServerTask.map("offset", page), result -> {
            // An unanswered reply leaves the list and page as they were.
            if (ListDownlineActivity.answered(this, result)) {
                // the adapter reads jenis on every row
                this.page = HistoryTrxActivity.appendPage(listData, result, "idmutasi", "showmore",
                        "jumlah", getString(R.string.tampilkanlagi), "jenis", "");
                adapter.notifyDataSetChanged();
            }
        }).execute();
    }
}
