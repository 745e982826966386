/*
 * Runs the inbox screen the same way as the CSO chat. A LoadInboxTask fetches a page of the
 * "inbox" action, and ChatRows merges it and updates currentPage. Every load posts the next
 * InboxPollRunnable on pollHandler after CsoActivity.REFRESH_MS. polling is raised in onResume
 * unless the session ended, and lowered in onPause, which also drops every pending callback.
 * Messages go out as "kiriminbox" through ChatRows.send.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.otoreport.anggacell.R;
import com.quasarix.otoreport.library.GlobalVariables;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * The inbox behind the app password: commands sent to the server (e.g. SAL.PIN for the balance) and
 * its replies, polled while the screen shows; older ones come through the "showmore" row on top.
 */
public class HistoryInboxActivity extends Activity {
    final ArrayList<HashMap<String, String>> messageList = new ArrayList<HashMap<String, String>>();
    /**
     * On the main looper, so polls, and the loads they start, run on the UI thread.
     */
    final Handler pollHandler = new Handler(Looper.getMainLooper());
    BaseAdapter adapter;
    ChatRows chat;
    ListView listView;
    View currentView;
    AsyncTask<ArrayList<String>, String, JSONObject> inboxTask;
    boolean polling;
    /** Offset of the next older page; lastPage is the one whose showmore row was last removed. */
    int currentPage;
    int lastPage;
    String pendingMessage;
    GlobalVariables globals;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        globals = (GlobalVariables) getApplication();
        adapter = new InboxMessageAdapter(this, messageList);
        // ChatRows edits messageList and notifies adapter, the same pair the ListView shows.
        chat = new ChatRows(this, messageList, adapter, new LogoutConfirmListener(this));
        listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new HistoryShowMoreListener(this, "", "", ""));
        listView.setOnItemLongClickListener(new HistoryInboxItemLongClickListener(this));
        currentView = findViewById(R.id.kirim);
        currentView.setOnClickListener(new HistoryInboxSendClickListener(this));
        findViewById(R.id.kembali).setOnClickListener(new HistoryInboxBackClickListener(this));
        showPasswordDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An ended session stays stopped: no polling, no second session dialog.
        polling = !chat.ended;
        // Posted without delay, so the inbox refreshes as soon as it is back in front.
        pollHandler.post(new InboxPollRunnable(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        polling = false;
        // Clears every queued poll, so none survives the pause.
        pollHandler.removeCallbacksAndMessages(null);
    }

    void NetAsync(View view) {
        // The row for pendingMessage must already be the list's last row, because SendTask updates
        // that one.
        chat.send("kiriminbox", pendingMessage, view);
    }

    /** Fetches the page at offset page (the filters are blank in every caller) and polls on. */
    void loadPage(String page, String status, String category, String keyword) {
        // execute returns the task itself, so inboxTask is the load just started, and release can
        // tell it from a newer one.
        inboxTask = new LoadInboxTask().execute(new ArrayList<String>(Arrays.asList(page, status, category, keyword)));
        // The next poll is queued as the load starts, which keeps ticks REFRESH_MS apart however
        // long a load takes.
        schedulePoll();
    }

    void schedulePoll() {
        pollHandler.postDelayed(new InboxPollRunnable(this), CsoActivity.REFRESH_MS);
    }

    void showPasswordDialog() {
        EditText input = new EditText(this);
        PasswordGate.show(this, input, new PasswordCheckListener(this, input));
    }

    /** One page of the inbox; params: offset, then the filters. A session end stops the polling. */
    class LoadInboxTask extends AsyncTask<ArrayList<String>, String, JSONObject> {
        String offset;

        protected JSONObject doInBackground(ArrayList<String>... params) {
            // Stored for onPostExecute: "0" merges at the bottom, and any other offset adds older
            // rows on top.
            offset = params[0].get(0);
            return chat.fetch("inbox", offset);
        }

        protected void onCancelled(JSONObject result) {
            release();
        }

        /** No load is pending any more, unless another one has replaced this one. */
        void release() {
            if (inboxTask == this) {
                inboxTask = null;
            }
        }

        protected void onPostExecute(JSONObject result) {
            release();
            // For example, currentPage 15 and a page at "15" bringing 15 unseen older replies
            // gives 30; a failed page keeps 15.
            currentPage = chat.addPage(result, offset, currentPage);
            // Clears polling for good once the session ends; the false of a paused screen is kept.
            polling &= !chat.ended;
        }
    }
}
