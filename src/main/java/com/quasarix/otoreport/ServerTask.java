package com.quasarix.otoreport;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.EditText;

import com.quasarix.otoreport.library.setting;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Posts one server action in the background and hands the answer, null when the server can't be
 * reached, to the screen on the main thread.
 */
class ServerTask extends AsyncTask<Void, Void, JSONObject> {
    interface Answer {
        void answered(JSONObject result);
    }

    final Context context;
    final String action;
    final HashMap<String, String> params;
    final Answer answer;

    ServerTask(Context context, String action, HashMap<String, String> params, Answer answer) {
        this.context = context.getApplicationContext();
        this.action = action;
        this.params = params;
        this.answer = answer;
    }

    protected JSONObject doInBackground(Void... nothing) {
        return new setting(context).post(action, params);
    }

    protected void onPostExecute(JSONObject result) {
        answer.answered(result);
    }

    /** The answer's status: "1" done, "0" refused, "2" session ended; "" when there was none. */
    static String status(JSONObject result) {
        return result == null ? "" : result.optString("status");
    }

    /** A map of key, value, key, value...: the list requests' fields and the "showmore" rows. */
    static HashMap<String, String> map(String... keysAndValues) {
        HashMap<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** A form's params: each field's trimmed text under its key. */
    static HashMap<String, String> fields(Activity activity, int[] ids, String[] keys) {
        HashMap<String, String> params = new HashMap<String, String>();
        for (int i = 0; i < ids.length; i++) {
            params.put(keys[i], ((EditText) activity.findViewById(ids[i])).getText().toString().trim());
        }
        return params;
    }
}
