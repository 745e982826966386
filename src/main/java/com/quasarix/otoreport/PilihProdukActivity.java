package com.quasarix.otoreport;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.otoreport.anggacell.R;
import com.quasarix.otoreport.library.PriceFormatter;
import com.quasarix.otoreport.library.setting;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/** Buying, step 3: the products of the category with price and status; ProductItemClickListener goes on. */
public class PilihProdukActivity extends Activity {
    String jenis;
    String tujuan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pilih);
        jenis = getIntent().getStringExtra("jenis");
        tujuan = getIntent().getStringExtra("tujuan");
        ((TextView) findViewById(R.id.title)).setText(getString(R.string.pilihproduk, tujuan));
        findViewById(R.id.kembali).setOnClickListener(new BackToMainClickListener(this));
        new ProdukTask().execute();
    }

    class ProdukTask extends AsyncTask<Void, Void, JSONObject> {
        protected JSONObject doInBackground(Void... nothing) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("jenis", jenis);
            params.put("tujuan", tujuan);
            return new setting(getApplicationContext()).post("produk", params);
        }

        protected void onPostExecute(JSONObject result) {
            if (result == null) {
                new PilihProdukErrorDialog(PilihProdukActivity.this);
                return;
            }
            if (!result.optString("status").equals("1")) {
                new PilihProdukInfoDialog(PilihProdukActivity.this, result);
                return;
            }
            ArrayList<HashMap<String, String>> rows = setting.toList(result.optJSONArray("data"));
            for (HashMap<String, String> row : rows) {
                row.put("harga", getString(R.string.rupiah, PriceFormatter.formatNumber(row.get("harga"))));
            }
            ListView list = (ListView) findViewById(R.id.list);
            list.setAdapter(new SimpleAdapter(PilihProdukActivity.this, rows, R.layout.kategorilist_row,
                    new String[]{"iddata", "keterangan", "harga", "status", "enduser", "qty"},
                    new int[]{R.id.iddata, R.id.keterangan, R.id.hargajual, R.id.status, R.id.enduser, R.id.qty}));
            // The whole answer goes on as "output", from which IsiPulsaGo reads name and price.
            list.setOnItemClickListener(new ProductItemClickListener(PilihProdukActivity.this, result));
        }
    }

    /** The server can't be reached; OK leads home. */
    static class PilihProdukErrorDialog {
        final PilihProdukActivity activity;

        PilihProdukErrorDialog(PilihProdukActivity activity) {
            this.activity = activity;
            SessionLogoutListener.showFailure(activity, null, new ReturnHomeListener(this));
        }
    }

    /** The server's refusal of the list; OK leads home (or logs out when the session ended). */
    static class PilihProdukInfoDialog {
        final PilihProdukActivity activity;

        PilihProdukInfoDialog(PilihProdukActivity activity, JSONObject result) {
            this.activity = activity;
            SessionLogoutListener.showFailure(activity, result, new PilihProdukReturnListener(this));
        }
    }
}
