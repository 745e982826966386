package com.quasarix.otoreport.library;

import android.content.Context;

import com.otoreport.anggacell.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Where the server is (serverUrl, from the "serverurl" string) and how the app talks to it: each
 * request posts its fields, with the logged-in member's idmem and token, to serverUrl/api/<action>
 * and reads a JSON object back.
 */
public class setting {
    public String serverUrl;
    private final Context context;

    public setting(Context context) {
        this.context = context.getApplicationContext();
        this.serverUrl = context.getString(R.string.serverurl);
    }

    public JSONObject post(String action, HashMap<String, String> params) throws IOException, JSONException {
        HashMap<String, String> fields = new HashMap<String, String>(UserSession.getInstance(context).getUserDetails());
        fields.remove("nama");
        fields.remove("nohp");
        fields.putAll(params);
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (field.getValue() == null) {
                continue;
            }
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(field.getValue(), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(serverUrl + "/api/" + action).openConnection();
        try {
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            StringBuilder answer = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                answer.append(line);
            }
            reader.close();
            return new JSONObject(answer.toString());
        } finally {
            conn.disconnect();
        }
    }
}
