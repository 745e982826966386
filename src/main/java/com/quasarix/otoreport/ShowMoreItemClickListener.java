/*
 * Loads a larger page of messages when the list's show-more row is tapped, using the keyword,
 * category and status filters captured at construction. Before loading, it drops pending handler
 * work and cancels the running fetch, so only the new request stays active. Taps on any other row
 * do nothing.
 */
package com.quasarix.otoreport;

import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.otoreport.anggacell.R;

import java.util.ArrayList;

import org.json.JSONObject;

class ShowMoreItemClickListener implements AdapterView.OnItemClickListener {
    final CsoActivity activity;
    final String keyword;
    final String category;
    final String status;

    ShowMoreItemClickListener(CsoActivity activity, String keyword, String category, String status) {
        this.activity = activity;
        this.keyword = keyword;
        this.category = category;
        this.status = status;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView idhasil = (TextView) view.findViewById(R.id.idpesan);
        // The show-more row is recognised by the literal text showmore in its idpesan view, not by
        // its position.
        boolean limitcek = idhasil.getText().toString().equals("showmore");
        if (limitcek) {
            // A null token removes every pending callback and message from the activity's handler.
            activity.handler.removeCallbacksAndMessages(null);
            AsyncTask<ArrayList<String>, String, JSONObject> mtask = activity.fetchTask;
            if (mtask != null) {
                // Passing true allows the fetch thread to be interrupted if it is already running.
                mtask.cancel(true);
            }

            String limit = Integer.toString(activity.limit);

            activity.loadMessages(limit, keyword, category, status);
            // The show-more row is removed only when the limit differs from the one stored at the
            // previous load; lastLimit is then updated, so another tap at the same limit removes
            // no further row.
            if (activity.lastLimit != activity.limit) {
                activity.chatList.remove(position);
            }

            activity.lastLimit = activity.limit;
            activity.chatAdapter.notifyDataSetChanged();

        }
    }
}
