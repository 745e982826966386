/*
 * Builds one text block of "label: value" lines from the row map in the "data" extra. It reads its
 * fields through keys() and labels(), so DetailMutasi can reuse the screen with its own fields.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.otoreport.anggacell.R;

import java.util.Arrays;
import java.util.HashMap;

/** One transaction of the history (extra "data", the row map), field by field. */
public class DetailTransaksi extends Activity {
    /**
     * Keys whose values are amounts, passed through StrukText.rupiah before display.
     */
    static final String[] MONEY = {"harga", "jumlah", "saldo"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        HashMap<String, String> data = (HashMap<String, String>) getIntent().getSerializableExtra("data");
        // Called from onCreate, so a subclass's overrides pick the keys and labels.
        String[] keys = keys();
        String[] labels = getResources().getStringArray(labels());
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < keys.length; i++) {
            String value = data.get(keys[i]);
            // Empty or missing values are skipped, but i still indexes labels, so each shown line
            // keeps its own label.
            if (value == null || value.isEmpty()) {
                continue;
            }
            if (Arrays.asList(MONEY).contains(keys[i])) {
                value = StrukText.rupiah(value);
            }
            // For example, harga "5000" gives the seventh detailtransaksi label, ": ", the rupiah
            // form of 5000 and a newline; trim later drops the final newline.
            text.append(labels[i]).append(": ").append(value).append('\n');
        }
        ((TextView) findViewById(R.id.isi)).setText(text.toString().trim());
    }

    String[] keys() {
        return new String[]{"idtrx", "waktu", "produk", "notujuancp", "enduser", "qty", "harga", "keterangan", "sn"};
    }

    int labels() {
        return R.array.detailtransaksi;
    }
}
