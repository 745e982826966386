package com.quasarix.otoreport;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.otoreport.anggacell.R;
import com.quasarix.otoreport.library.setting;

import org.json.JSONObject;

import java.util.HashMap;

/** Buying, step 1: the categories from the server; a tap opens the destination form of that category. */
public class PilihKategoriActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pilih);
        ((TextView) findViewById(R.id.title)).setText(R.string.pilihkategori);
        findViewById(R.id.kembali).setOnClickListener(new PilihKategoriBackClickListener(this));
        new ListHolder(this).execute();
    }

    /** Loads the categories and lists them; when the server can't be reached its dialog leads home. */
    static class ListHolder extends AsyncTask<Void, Void, JSONObject> {
        final PilihKategoriActivity activity;

        ListHolder(PilihKategoriActivity activity) {
            this.activity = activity;
        }

        protected JSONObject doInBackground(Void... nothing) {
            return new setting(activity.getApplicationContext()).post("kategori", new HashMap<String, String>());
        }

        protected void onPostExecute(JSONObject result) {
            if (result == null) {
                SessionLogoutListener.showFailure(activity, null, new PilihKategoriErrorDialogListener(this));
            } else if (!result.optString("status").equals("1")) {
                new DialogHolder(activity, result);
            } else {
                ListView list = (ListView) activity.findViewById(R.id.list);
                list.setAdapter(new KategoriAdapter(activity, setting.toList(result.optJSONArray("data"))));
                list.setOnItemClickListener(new PilihKategoriItemClickListener(this));
            }
        }
    }

    /** The server's refusal of the list; OK leads home (or logs out when the session ended). */
    static class DialogHolder {
        final PilihKategoriActivity activity;

        DialogHolder(PilihKategoriActivity activity, JSONObject result) {
            this.activity = activity;
            SessionLogoutListener.showFailure(activity, result, new PilihKategoriExitDialogListener(this));
        }
    }
}
