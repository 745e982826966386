/*
 * Takes the purchase category from the intent, titles the screen with it, and hands the Lanjut
 * button to IsiPulsaNextClickListener, which gets this activity and so its jenis.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.otoreport.anggacell.R;

/** Buying, step 2: the destination number for the category "jenis" (IsiPulsaNextClickListener checks it). */
public class IsiPulsaActivity extends Activity {
    /**
     * The category passed in as "jenis", kept for the next-step listener.
     */
    String jenis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_isi_pulsa);
        jenis = getIntent().getStringExtra("jenis");
        // The category list passes its title; "another purchase" passes only the category.
        String judul = getIntent().getStringExtra("judul");
        ((TextView) findViewById(R.id.title)).setText(judul == null ? jenis : judul);
        findViewById(R.id.lanjut).setOnClickListener(new IsiPulsaNextClickListener(this));
    }
}
