/*
 * Runs the CSO chat screen. Pages are fetched by FetchMessagesTask and merged by a ChatRows, and
 * each load schedules the next one REFRESH_MS later on the main-thread handler. onResume restarts
 * the chain with an immediate CsoPollingRunnable unless the session ended, and onPause clears
 * isRunning and every pending callback. limit carries the offset that ChatRows.addPage returns,
 * and fetchTask points at the load in flight until it finishes or is cancelled. showPasswordDialog
 * puts the PasswordGate in front on create.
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
import com.quasarix.otoreport.library.UserSession;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Chat with the CSO behind the app password: the member's messages and the CSO's replies, polled
 * every few seconds while the screen shows; older ones come through the "showmore" row on top.
 */
public class CsoActivity extends Activity {
    /**
     * Five seconds between polls; HistoryInboxActivity uses the same interval.
     */
    static final int REFRESH_MS = 5000;
    final ArrayList<HashMap<String, String>> chatList = new ArrayList<HashMap<String, String>>();
    /**
     * Bound to the main looper, so the polling runnables, and the tasks they start, run on the UI
     * thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    BaseAdapter chatAdapter;
    ChatRows chat;
    AsyncTask<ArrayList<String>, String, JSONObject> fetchTask;
    boolean isRunning;
    /** Offset of the next older page; lastLimit is the one whose showmore row was last removed. */
    int limit;
    int lastLimit;
    String pendingMessage;
    View sendView;
    UserSession session;
    GlobalVariables globalVariables;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        session = UserSession.getInstance(getApplicationContext());
        globalVariables = (GlobalVariables) getApplication();
        chatAdapter = new MessageAdapter(this, chatList);
        chat = new ChatRows(this, chatList, chatAdapter, new CsoLogoutDialogListener(this));
        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(chatAdapter);
        // Built with blank filters, like every load on this screen.
        list.setOnItemClickListener(new ShowMoreItemClickListener(this, "", "", ""));
        list.setOnItemLongClickListener(new MessageCopyLongClickListener(this));
        sendView = findViewById(R.id.kirim);
        sendView.setOnClickListener(new CsoSendChatListener(this));
        findViewById(R.id.kembali).setOnClickListener(new CsoBackListener(this));
        showPasswordDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An ended session stays stopped: no polling, no second session dialog.
        isRunning = !chat.ended;
        // Posted at once rather than delayed, so coming back to the screen refreshes it without
        // waiting a full interval.
        handler.post(new CsoPollingRunnable(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        isRunning = false;
        // null removes every callback and message, so no scheduled poll survives the pause.
        handler.removeCallbacksAndMessages(null);
    }

    void NetAsync(View view) {
        // pendingMessage and the row showing it must be in place before this call, because
        // ChatRows.SendTask updates the list's last row.
        chat.send("kirimcso", pendingMessage, view);
    }

    /** Fetches the page at offset limit (the filters are blank in every caller) and polls on. */
    void loadMessages(String limit, String keyword, String category, String status) {
        // The new task replaces any earlier one in fetchTask; release lets only the current task
        // clear it.
        fetchTask = new FetchMessagesTask();
        fetchTask.execute(new ArrayList<String>(Arrays.asList(limit, keyword, category, status)));
        // The next tick is scheduled now rather than after the answer, so ticks stay REFRESH_MS
        // apart even while a fetch is slow.
        scheduleRefresh();
    }

    void scheduleRefresh() {
        handler.postDelayed(new CsoPollingRunnable(this), REFRESH_MS);
    }

    void showPasswordDialog() {
        EditText input = new EditText(this);
        PasswordGate.show(this, input, new CsoPasswordListener(this, input));
    }

    /** One page of the chat; params: offset, then the filters. A session end stops the polling. */
    class FetchMessagesTask extends AsyncTask<ArrayList<String>, String, JSONObject> {
        String offset;

        protected JSONObject doInBackground(ArrayList<String>... params) {
            // Kept for onPostExecute, which needs the offset to tell a newer page from an older
            // one.
            offset = params[0].get(0);
            return chat.fetch("cso", offset);
        }

        protected void onCancelled(JSONObject result) {
            release();
        }

        /** No fetch is pending any more, unless another one has replaced this one. */
        void release() {
            if (fetchTask == this) {
                fetchTask = null;
            }
        }

        protected void onPostExecute(JSONObject result) {
            release();
            // For example, limit 20 and a page at "20" that adds 20 unseen older messages gives
            // 40; a failed page returns 20 unchanged.
            limit = chat.addPage(result, offset, limit);
            // &= makes a session end stop the polling, while a screen that is already paused stays
            // stopped.
            isRunning &= !chat.ended;
        }
    }
}
