package com.quasarix.otoreport;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.otoreport.anggacell.R;

/**
 * Printer settings (from SettingsActivity): the paper ("kertasprinter") and the Bluetooth printer
 * ("setprinter"), stored once the printer answers a connection.
 */
public class SettingStruk extends PrinterActivity {
    Dialog devicesDialog;
    Dialog paperDialog;
    SharedPreferences preferences;
    /** The chosen printer's label, its address last. */
    String printerLabel;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_struk);
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        printerLabel = preferences.getString("setprinter", "");
        show(R.id.kertas, preferences.getString("kertasprinter", ""));
        show(R.id.printer, printerLabel.replace("Address: ", "\n"));
        findViewById(R.id.kertas).setOnClickListener(new SettingStrukClickListener(this));
        findViewById(R.id.printer).setOnClickListener(new SettingStrukBluetoothListener(this));
        findViewById(R.id.kembali).setOnClickListener(new SettingStrukBackListener(this));
        handler = new SettingStrukConnectHandler(this);
        alertReceiver = new SettingStrukAlertReceiver(this);
    }

    void bluetoothAnswered(boolean on) {
        if (on) {
            openDeviceList();
        }
    }

    /** The printer only has to answer: the connection is closed again at once. */
    @Override
    public void run() {
        super.run();
        closeSocket();
    }

    /** The paper sizes (the printer's type). */
    void choosePrinter() {
        paperDialog = papers(new PaperPrinterItemClickListener(this), null, null);
    }

    void openDeviceList() {
        devicesDialog = printers(new SettingDeviceItemClickListener(this), new SettingStrukCancelListener(this),
                new SettingStrukDismissListener(this));
    }
}
