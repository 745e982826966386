package com.quasarix.otoreport;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.otoreport.anggacell.R;

/** Buying: the quantity for a product that asks one; then the end-user ID when it asks that too. */
public class QtyActivity extends AlertReceivingActivity {
    EditText amountInput;
    String endUserMode;
    String extraData;
    String jenis;
    String output;
    String tujuan;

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
        alertReceiver = new QtyActivityAlertReceiver(this);
    }
}
