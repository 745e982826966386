package com.quasarix.otoreport;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.otoreport.anggacell.R;
import com.quasarix.otoreport.library.setting;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/** The price list: the operator spinner (first "all") filters the products through OperatorSelectedListener. */
public class PriceListActivity extends Activity {
    PriceListAdapter listAdapter;
    ListView listView;
    ArrayAdapter<OperatorItem> operatorAdapter;

    /** A spinner entry: id is the 1-based index into the operator codes, 0 for all operators. */
    static class OperatorItem {
        final int id;
        final String nama;

        OperatorItem(int id, String nama) {
            this.id = id;
            this.nama = nama;
        }

        int getId() {
            return id;
        }

        @Override
        public String toString() {
            return nama;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_list);
        setTitle(R.string.daftarharga);
        listView = (ListView) findViewById(R.id.list);
        new PriceTask().execute();
    }

    /** Loads the operators and every product ("0101"), then fills the spinner. */
    class PriceTask extends AsyncTask<Void, Void, JSONObject> {
        protected JSONObject doInBackground(Void... nothing) {
            return new setting(getApplicationContext()).post("harga", new HashMap<String, String>());
        }

        protected void onPostExecute(JSONObject result) {
            if (result == null) {
                new PriceListDialogController(PriceListActivity.this);
                return;
            }
            if (!result.optString("status").equals("1")) {
                new PriceListCancelController(PriceListActivity.this, result);
                return;
            }
            JSONArray operators = result.optJSONArray("operator");
            ArrayList<String> codes = new ArrayList<String>();
            operatorAdapter = new ArrayAdapter<OperatorItem>(PriceListActivity.this, android.R.layout.simple_spinner_item);
            operatorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            operatorAdapter.add(new OperatorItem(0, getString(R.string.semuaoperator)));
            for (int i = 0; i < operators.length(); i++) {
                codes.add(operators.optJSONObject(i).optString("kode"));
                operatorAdapter.add(new OperatorItem(i + 1, operators.optJSONObject(i).optString("nama")));
            }
            Spinner spinner = (Spinner) findViewById(R.id.operator);
            spinner.setAdapter(operatorAdapter);
            spinner.setOnItemSelectedListener(new OperatorSelectedListener(PriceListActivity.this, codes, result));
        }
    }

    /** The server can't be reached; OK leads home. */
    static class PriceListDialogController {
        final PriceListActivity activity;

        PriceListDialogController(PriceListActivity activity) {
            this.activity = activity;
            SessionLogoutListener.showFailure(activity, null, new CancelToMainListener(this));
        }
    }

    /** The server's refusal of the list; OK leads home (or logs out when the session ended). */
    static class PriceListCancelController {
        final PriceListActivity activity;

        PriceListCancelController(PriceListActivity activity, JSONObject result) {
            this.activity = activity;
            SessionLogoutListener.showFailure(activity, result, new DialogToMainListener(this));
        }
    }
}
