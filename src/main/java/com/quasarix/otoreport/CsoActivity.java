// SKELETON: compile-only, replaced by the real class
package com.quasarix.otoreport;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;

import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.UserSession;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

public class CsoActivity extends Activity {
    BaseAdapter chatAdapter;
    ArrayList<HashMap<String, String>> chatList;
    AsyncTask<ArrayList<String>, String, JSONObject> chatTask;
    AsyncTask<ArrayList<String>, String, JSONObject> fetchTask;
    GlobalVariables globalVariables;
    Handler handler;
    boolean isRunning;
    int lastLimit;
    int limit;
    AsyncTask<ArrayList<String>, String, JSONObject> loadTask;
    BaseAdapter messageAdapter;
    Handler messageHandler;
    ArrayList<HashMap<String, String>> messageList;
    String pendingMessage;
    View sendView;
    UserSession session;

    void NetAsync(View view) { throw new UnsupportedOperationException("skeleton"); }

    void loadMessages(String limit, String keyword, String category, String status) { throw new UnsupportedOperationException("skeleton"); }

    void scheduleRefresh() { throw new UnsupportedOperationException("skeleton"); }

    void showPasswordDialog() { throw new UnsupportedOperationException("skeleton"); }

    class FetchMessagesTask extends AsyncTask<ArrayList<String>, String, JSONObject> {
        protected JSONObject doInBackground(ArrayList<String>... params) { throw new UnsupportedOperationException("skeleton"); }
    }
}
