/*
 * Takes the product code, category, destination, quantity, end-user ID and the product list's raw
 * answer as extras. onCreate shows a summary built from them and opens the password gate. The
 * Kirim button's listener leads to NetAsync, where BeliTask posts "beli". Status "1" opens
 * ResultDialogHelper with the receipt and retry choices. Any other answer, or none, goes to
 * IsiPulsaGoController, which shows the failure and leads back to the destination form.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.otoreport.anggacell.R;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.PriceFormatter;
import com.quasarix.otoreport.library.setting;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * Buying, last step: the summary behind the app password; "Kirim" sends the purchase and the
 * result dialog offers the receipt or another purchase.
 */
public class IsiPulsaGo extends Activity {
    String jenis;
    /** The product code. */
    String nominal;
    /**
     * Sent to the server as given, as are qty and enduser, which may be empty.
     */
    String tujuan;
    String qty;
    String enduser;
    GlobalVariables globalVariables;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_isi_pulsa_go);
        globalVariables = (GlobalVariables) getApplication();
        Intent intent = getIntent();
        // The product list passes the code as "id", QtyActivity and EndUserActivity under the key "".
        nominal = intent.hasExtra("id") ? intent.getStringExtra("id") : intent.getStringExtra("");
        jenis = intent.getStringExtra("jenis");
        tujuan = intent.getStringExtra("tujuan");
        qty = intent.getStringExtra("qty");
        enduser = intent.getStringExtra("enduser");
        ((TextView) findViewById(R.id.keterangan)).setText(summary(intent.getStringExtra("output")));
        findViewById(R.id.kirim).setOnClickListener(new IsiPulsaSubmitListener(this));
        showPasswordDialog();
    }

    /** Product, destination, end-user ID, quantity and total; name and price come from the product list's answer. */
    String summary(String output) {
        // Until a row matches, the code stands for the name and the price is "0", so an unmatched
        // product shows a total of 0.
        String nama = nominal;
        String harga = "0";
        try {
            JSONArray rows = new JSONObject(output).getJSONArray("data");
            // The loop does not stop at a match, so with repeated iddata the last row wins.
            for (int i = 0; i < rows.length(); i++) {
                if (rows.getJSONObject(i).getString("iddata").equals(nominal)) {
                    nama = rows.getJSONObject(i).getString("keterangan");
                    harga = rows.getJSONObject(i).getString("harga");
                }
            }
        } catch (JSONException e) {
            // No product list: the code stands for the name.
        }
        // An empty qty counts as 1, and commas are stripped from the quantity only. With harga
        // "12500" and qty "" the total is 12500; with qty "1,000" it is 12500000.
        String jumlah = qty.equals("") ? "1" : qty;
        String total = new BigDecimal(harga).multiply(new BigDecimal(jumlah.replace(",", ""))).toPlainString();
        // An empty end-user ID shows as "-".
        return getString(R.string.ringkasan, nama, nominal, tujuan, enduser.equals("") ? "-" : enduser, jumlah,
                PriceFormatter.formatNumber(harga), PriceFormatter.formatNumber(total));
    }

    /** The app password guards the purchase; with none set the screen is open. */
    void showPasswordDialog() {
        EditText input = new EditText(this);
        PasswordGate.show(this, input, new PasswordConfirmListener(this, input));
    }

    /** Sends the purchase. */
    void NetAsync(View view) {
        // Every call starts a new BeliTask; nothing here stops a second tap from sending again.
        new BeliTask().execute();
    }

    class BeliTask extends AsyncTask<Void, Void, JSONObject> {
        protected JSONObject doInBackground(Void... nothing) {
            // qty and enduser go out raw, so an empty qty is posted as "" even though the summary
            // shows 1.
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("kodeproduk", nominal);
            params.put("tujuan", tujuan);
            params.put("qty", qty);
            params.put("enduser", enduser);
            return new setting(getApplicationContext()).post("beli", params);
        }

        protected void onPostExecute(JSONObject result) {
            // Only status "1" counts as done. A null result, when nothing was received, takes the
            // failure path with the refusals.
            if (result != null && result.optString("status").equals("1")) {
                new ResultDialogHelper(IsiPulsaGo.this, result);
            } else {
                new IsiPulsaGoController(IsiPulsaGo.this, result);
            }
        }
    }

    /** The purchase refused or not sent: the reason, then back to the destination form. */
    static class IsiPulsaGoController {
        /**
         * Kept so OpenIsiPulsaListener, which is given this holder, can reach the screen.
         */
        final IsiPulsaGo activity;

        IsiPulsaGoController(IsiPulsaGo activity, JSONObject result) {
            this.activity = activity;
            SessionLogoutListener.showFailure(activity, result, new OpenIsiPulsaListener(this));
        }
    }

    /** The purchase done: the server's message, the receipt of the transaction, or another purchase. */
    static class ResultDialogHelper {
        final IsiPulsaGo activity;
        /**
         * The transaction as a map, handed to the receipt by IsiPulsaGoStrukListener.
         */
        final HashMap<String, String> data;

        ResultDialogHelper(IsiPulsaGo activity, JSONObject result) {
            this.activity = activity;
            data = setting.toMap(result.optJSONObject("data"));
            // Not cancelable, so the dialog closes only through one of its two buttons.
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.berhasil)
                    .setMessage(result.optString("pesan"))
                    .setCancelable(false)
                    .setPositiveButton(R.string.cetakstruk, new IsiPulsaGoStrukListener(this))
                    .setNegativeButton(R.string.belilagi, new IsiPulsaGoRetryListener(this))
                    .show();
        }
    }
}
