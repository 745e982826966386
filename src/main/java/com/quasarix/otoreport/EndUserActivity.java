/*
 * Collects the end-user ID before a purchase goes on. onCreate keeps the product code, jenis,
 * output, qty and tujuan from the intent in fields. The lanjut button's EndUserClickListener is
 * handed the activity that holds them.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.otoreport.anggacell.R;

/** Buying: the end-user ID (customer or player number) for a product that asks one. */
public class EndUserActivity extends Activity {
    String jenis;
    String kodeProduk;
    String output;
    String qty;
    String tujuan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end_user);
        Intent intent = getIntent();
        // The product list passes the code as "id", QtyActivity under the key "".
        kodeProduk = intent.hasExtra("id") ? intent.getStringExtra("id") : intent.getStringExtra("");
        jenis = intent.getStringExtra("jenis");
        output = intent.getStringExtra("output");
        qty = intent.getStringExtra("qty");
        tujuan = intent.getStringExtra("tujuan");
        // Any extra that is missing leaves its field null.
        findViewById(R.id.lanjut).setOnClickListener(new EndUserClickListener(this));
    }
}
