// SKELETON: compile-only, replaced by the real class
package com.quasarix.otoreport;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.SharedPreferences;

public class StrukTransaksi2 extends Activity implements Runnable {
    Dialog adminDialog;
    String adminFee;
    BluetoothAdapter bluetoothAdapter;
    BluetoothDevice bluetoothDevice;
    BluetoothSocket bluetoothSocket;
    boolean connectOnly;
    boolean connected;
    ProgressDialog connectingDialog;
    Dialog deviceListDialog;
    Dialog dialog;
    SharedPreferences preferences;
    String price;
    String printerAddress;
    boolean printerConnected;
    String printerSetting;
    String quantity;
    String receiptText;
    String selectedDevice;
    String selectedPrinter;
    String sellingPrice;
    boolean silent;
    String unitPrice;
    boolean userTriggered;

    public void run() { throw new UnsupportedOperationException("skeleton"); }

    void connectToPrinter() { throw new UnsupportedOperationException("skeleton"); }

    void loadPrinterSetting() { throw new UnsupportedOperationException("skeleton"); }

    void loadUnitPrice() { throw new UnsupportedOperationException("skeleton"); }

    void printStruk() { throw new UnsupportedOperationException("skeleton"); }

    void printViaBluetooth() { throw new UnsupportedOperationException("skeleton"); }

    void shareStruk() { throw new UnsupportedOperationException("skeleton"); }

    void showDeviceList() { throw new UnsupportedOperationException("skeleton"); }

    void showPaperPicker() { throw new UnsupportedOperationException("skeleton"); }

    void showPrinterDialog() { throw new UnsupportedOperationException("skeleton"); }
}
