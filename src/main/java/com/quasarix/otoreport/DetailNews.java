/*
 * Shows a news item's title, date and body from the row map passed in the "data" extra.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.otoreport.anggacell.R;

import java.util.HashMap;

/** One news item in full: the row ("data") that the news list passes. */
public class DetailNews extends Activity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailnews);
        // The extra must be present, since a null map throws at the first get; a key missing from
        // the map shows as empty text.
        HashMap<String, String> data = (HashMap<String, String>) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.judul)).setText(data.get("judul"));
        ((TextView) findViewById(R.id.tanggal)).setText(data.get("tanggal"));
        ((TextView) findViewById(R.id.isi)).setText(data.get("isi"));
    }
}
