/*
 * post copies the session fields, drops nama and nohp, and lets the caller's params override the
 * rest. It skips null values, form-encodes the remaining fields in UTF-8, POSTs them with
 * 15-second connect and read timeouts, and parses the whole reply as one JSON object. Every
 * failure ends as null. toMap and toList turn reply rows into the string maps that list adapters
 * take.
 */
package com.quasarix.otoreport.library;

import android.content.Context;
import android.preference.PreferenceManager;

import com.otoreport.anggacell.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Where the server is (serverUrl: the "serverurl" preference, else the "serverurl" string) and how
 * the app talks to it: each
 * request posts its fields, with the logged-in member's idmem and token, to serverUrl/api/<action>
 * and reads a JSON object back, or null when the server can't be reached or answers no JSON.
 */
public class setting {
    public String serverUrl;
    private final Context context;

    public setting(Context context) {
        this.context = context.getApplicationContext();
        // Read once at construction, so a changed preference reaches only setting objects created
        // afterwards.
        this.serverUrl = PreferenceManager.getDefaultSharedPreferences(this.context)
                .getString("serverurl", context.getString(R.string.serverurl));
    }

    public JSONObject post(String action, HashMap<String, String> params) {
        // Working on a copy means removing nama and nohp leaves the session map untouched. Because
        // params are added last, a caller's idmem or token would replace the stored one.
        HashMap<String, String> fields = new HashMap<String, String>(UserSession.getInstance(context).getUserDetails());
        fields.remove("nama");
        fields.remove("nohp");
        fields.putAll(params);
        StringBuilder body = new StringBuilder();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(serverUrl + "/api/" + action).openConnection();
            for (Map.Entry<String, String> field : fields.entrySet()) {
                // Null values, such as a token before any session exists, are left out of the body
                // rather than sent as empty.
                if (field.getValue() != null) {
                    body.append(body.length() > 0 ? "&" : "").append(URLEncoder.encode(field.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(field.getValue(), "UTF-8"));
                }
            }
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            // Lines are joined without separators, which JSON parsing tolerates. An HTTP error
            // status makes getInputStream throw, so such answers also end as null.
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            StringBuilder answer = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                answer.append(line);
            }
            reader.close();
            return new JSONObject(answer.toString());
        } catch (Exception e) {
            return null;
        } finally {
            // Disconnect runs on every path, including the null return.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /** A row of the server's answer as the list adapters take it: every value as text. */
    public static HashMap<String, String> toMap(JSONObject row) {
        HashMap<String, String> map = new HashMap<String, String>();
        Iterator<String> keys = row.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // optString turns numbers and booleans into their text, so 1500000 becomes "1500000".
            map.put(key, row.optString(key));
        }
        return map;
    }

    public static ArrayList<HashMap<String, String>> toList(JSONArray rows) {
        ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
        // A null array gives an empty list instead of failing.
        for (int i = 0; rows != null && i < rows.length(); i++) {
            list.add(toMap(rows.optJSONObject(i)));
        }
        return list;
    }
}
