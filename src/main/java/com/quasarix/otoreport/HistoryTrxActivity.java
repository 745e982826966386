/*
 * Lists the member's transactions page by page. onCreate binds rowAdapter to historyList, wires
 * the tap popup and the long-press copy, then loads offset "0". Each accepted "historytrx" answer
 * goes through appendPage, which appends the rows, adds the showmore row and returns the offset
 * for the next request. rowAdapter and appendPage are static so other screens reuse the same row
 * layout and paging.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.otoreport.anggacell.R;
import com.quasarix.otoreport.library.setting;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Transaction history: the member's transactions, newest first, a page at a time behind a
 * "showmore" row. A row's popup opens its detail or receipt or copies the number or SN; a long
 * press copies the number.
 */
public class HistoryTrxActivity extends Activity {
    BaseAdapter adapter;
    /**
     * Shared with the adapter, which reads it directly, and grown only by appendPage.
     */
    ArrayList<HashMap<String, String>> historyList = new ArrayList<HashMap<String, String>>();
    /**
     * Offset of the next page as the server last reported it.
     */
    int offset;
    int lastOffset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        setTitle(R.string.riwayattransaksi);
        ListView list = (ListView) findViewById(R.id.list);
        adapter = rowAdapter(this, historyList);
        list.setAdapter(adapter);
        // No filter: the whole history.
        list.setOnItemClickListener(new HistoryTrxItemClickListener(this, "", "", ""));
        list.setOnItemLongClickListener(new HistoryTrxCopyListener(this));
        loadHistory("0", "", "", "");
    }

    /** The rows from offset; the filters are blank in every caller and go unused. */
    void loadHistory(String offset, String startDate, String endDate, String keyword) {
        new ServerTask(this, "historytrx", ServerTask.map("offset", offset), result -> {
            if (ListDownlineActivity.answered(this, result)) {
                // The showmore row holds only idtrx "showmore" and the label under waktu.
                this.offset = appendPage(historyList, result, "idtrx", "showmore", "waktu",
                        getString(R.string.tampilkanlagi));
                adapter.notifyDataSetChanged();
            }
        }).execute();
    }

    /** Transaction rows as the history and the receipt search show them. */
    static SimpleAdapter rowAdapter(Context context, ArrayList<HashMap<String, String>> rows) {
        // Keys and view ids pair by position, so key i fills view i. A row lacking a key, such as
        // the showmore row with only idtrx and waktu, leaves that field empty.
        return new SimpleAdapter(context, rows, R.layout.listtrx_row,
                new String[]{"idtrx", "waktu", "produk", "notujuancp", "keterangan", "sn"},
                new int[]{R.id.idtrx, R.id.waktu, R.id.nama, R.id.notujuancp, R.id.status, R.id.sn});
    }

    /**
     * Appends a page of the server's rows and, when more remain, the showmore row made of the
     * key/value pairs given; returns the offset of the next page.
     */
    static int appendPage(ArrayList<HashMap<String, String>> list, JSONObject result, String... showMore) {
        list.addAll(setting.toList(result.optJSONArray("data")));
        // optBoolean gives false when "more" is absent, so no showmore row is added then.
        if (result.optBoolean("more")) {
            HashMap<String, String> row = new HashMap<String, String>();
            // The pairs are read two at a time: ("idtrx", "showmore", "waktu", label) becomes
            // {idtrx=showmore, waktu=label}. An odd count would fail on showMore[i + 1].
            for (int i = 0; i < showMore.length; i += 2) {
                row.put(showMore[i], showMore[i + 1]);
            }
            list.add(row);
        }
        // optInt gives 0 when "offset" is missing, so the next request would start again from the
        // first page.
        return result.optInt("offset");
    }
}
