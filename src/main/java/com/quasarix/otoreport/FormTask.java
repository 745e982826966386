package com.quasarix.otoreport;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;

import com.quasarix.otoreport.library.setting;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Sends a screen's form (each field's text under its key) as one server action; the view that
 * sent it stays disabled until the answer, which answered(result) then shows.
 */
abstract class FormTask extends AsyncTask<Void, Void, JSONObject> {
    final Activity activity;
    final String action;
    final View view;
    final HashMap<String, String> params = new HashMap<String, String>();

    FormTask(Activity activity, String action, View view, int[] fields, String[] keys) {
        this.activity = activity;
        this.action = action;
        this.view = view;
        for (int i = 0; i < fields.length; i++) {
            params.put(keys[i], ((EditText) activity.findViewById(fields[i])).getText().toString().trim());
        }
        view.setEnabled(false);
    }

    protected JSONObject doInBackground(Void... nothing) {
        return new setting(activity.getApplicationContext()).post(action, params);
    }

    protected void onPostExecute(JSONObject result) {
        view.setEnabled(true);
        answered(result);
    }

    abstract void answered(JSONObject result);
}
