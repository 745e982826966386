package com.quasarix.otoreport;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.otoreport.anggacell.R;

/** Buying: the quantity for a product that asks one; then the end-user ID when it asks that too. */
public class QtyActivity extends Activity {
    EditText amountInput;
    String endUserMode;
    String extraData;
    String jenis;
    String output;
    String tujuan;
    QtyActivityAlertReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qty);
        Intent intent = getIntent();
        extraData = intent.getStringExtra("id");
        endUserMode = intent.getStringExtra("enduser");
        jenis = intent.getStringExtra("jenis");
        output = intent.getStringExtra("output");
        tujuan = intent.getStringExtra("tujuan");
        amountInput = (EditText) findViewById(R.id.jumlah);
        amountInput.addTextChangedListener(new QtyActivityAmountWatcher(this));
        findViewById(R.id.lanjut).setOnClickListener(new QtyActivityNextClickListener(this));
        findViewById(R.id.kembali).setOnClickListener(new ToMainClickListener(this));
        findViewById(R.id.layoutform).setOnTouchListener(new QtyHideKeyboardTouchListener(this));
        receiver = new QtyActivityAlertReceiver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ContextCompat.registerReceiver(this, receiver, new IntentFilter(getPackageName() + ".updsts"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(receiver);
    }
}
