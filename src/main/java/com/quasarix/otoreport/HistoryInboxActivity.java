// SKELETON: compile-only, replaced by the real class
package com.quasarix.otoreport;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.quasarix.otoreport.library.GlobalVariables;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

public class HistoryInboxActivity extends Activity {
    BaseAdapter adapter;
    int currentPage;
    View currentView;
    GlobalVariables globals;
    Handler handler;
    AsyncTask<ArrayList<String>, String, JSONObject> historyTask;
    AsyncTask<ArrayList<String>, String, JSONObject> inboxTask;
    ArrayList<HashMap<String, String>> items;
    int lastPage;
    ListView listView;
    ArrayList<HashMap<String, String>> messageList;
    String pendingMessage;
    Handler pollHandler;
    boolean polling;

    void NetAsync(View view) { throw new UnsupportedOperationException("skeleton"); }

    void loadPage(String page, String status, String category, String keyword) { throw new UnsupportedOperationException("skeleton"); }

    void schedulePoll() { throw new UnsupportedOperationException("skeleton"); }

    void showPasswordDialog() { throw new UnsupportedOperationException("skeleton"); }

    class LoadInboxTask extends AsyncTask<ArrayList<String>, String, JSONObject> {
        protected JSONObject doInBackground(ArrayList<String>... params) { throw new UnsupportedOperationException("skeleton"); }
    }
}
