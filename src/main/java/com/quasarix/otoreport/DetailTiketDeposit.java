/*
 * Lays a deposit ticket out as label and value rows, using the same list layout and AkunRowAdapter
 * as the account screen.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.otoreport.anggacell.R;

import java.util.ArrayList;
import java.util.HashMap;

/** One deposit ticket (the row map that TicketItemClickListener passes as "data"): code, time, amount, status. */
public class DetailTiketDeposit extends Activity {
    /**
     * In the order of the labeltiket labels, which needs at least four entries or the loop throws.
     */
    static final String[] FIELDS = {"kode", "waktu", "jumlah", "status"};

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_listinfo);
        // Without the extra, tiket is null and the first get throws.
        HashMap<String, String> tiket = (HashMap<String, String>) getIntent().getSerializableExtra("data");
        String[] labels = getResources().getStringArray(R.array.labeltiket);
        ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
        for (int i = 0; i < FIELDS.length; i++) {
            HashMap<String, String> row = new HashMap<String, String>();
            row.put("iddata", FIELDS[i]);
            row.put("setkiri", labels[i]);
            // A key missing from the ticket puts null in setkanan.
            row.put("setkanan", tiket.get(FIELDS[i]));
            rows.add(row);
        }
        ((ListView) findViewById(R.id.list)).setAdapter(new AkunRowAdapter(this, rows));
    }
}
