package com.quasarix.otoreport;

import android.content.Context;
import android.os.AsyncTask;

import com.quasarix.otoreport.library.setting;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Posts one action of the account screens (info, transfer, deposit tickets) in the background and
 * hands the answer, null when the server can't be reached, to the screen on the main thread.
 */
class AccountTask extends AsyncTask<Void, Void, JSONObject> {
    interface Answer {
        void answered(JSONObject result);
    }

    final Context context;
    final String action;
    final HashMap<String, String> params;
    final Answer answer;

    AccountTask(Context context, String action, HashMap<String, String> params, Answer answer) {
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

    /** The page request of a list from its offset. */
    static HashMap<String, String> page(String offset) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("offset", offset);
        return params;
    }
}
