// SKELETON: compile-only, replaced by the real class
package com.quasarix.otoreport;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.SharedPreferences;

public class SettingStruk extends Activity implements Runnable {
    BluetoothAdapter bluetoothAdapter;
    BluetoothDevice bluetoothDevice;
    boolean connected;
    Dialog devicesDialog;
    Dialog paperDialog;
    SharedPreferences preferences;
    String printerLabel;
    ProgressDialog progressDialog;

    public void run() { throw new UnsupportedOperationException("skeleton"); }

    void choosePrinter() { throw new UnsupportedOperationException("skeleton"); }

    void openDeviceList() { throw new UnsupportedOperationException("skeleton"); }
}
