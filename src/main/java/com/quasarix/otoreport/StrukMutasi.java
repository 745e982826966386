// SKELETON: compile-only, replaced by the real class
package com.quasarix.otoreport;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.io.File;

public class StrukMutasi extends Activity implements Runnable {
    BluetoothAdapter bluetoothAdapter;
    BluetoothDevice bluetoothDevice;
    BluetoothSocket bluetoothSocket;
    boolean connectOnly;
    boolean connected;
    ProgressDialog connectingDialog;
    Dialog deviceListDialog;
    Dialog dialog;
    Dialog paperDialog;
    File pdfDirectory;
    SharedPreferences preferences;
    boolean printed;
    String printerAddress;
    String printerConfig;
    boolean printerConnected;
    String printerDevice;
    String printerPaper;
    ProgressDialog progressDialog;
    String receiptText;
    String receiptTextWithPrice;
    String selectedDevice;
    String sellingPrice;
    String transactionId;
    boolean userTriggered;

    public void run() { throw new UnsupportedOperationException("skeleton"); }

    void printStruk() { throw new UnsupportedOperationException("skeleton"); }

    void printViaBluetooth() { throw new UnsupportedOperationException("skeleton"); }

    void selectPrinter() { throw new UnsupportedOperationException("skeleton"); }

    void setupPrinterConfig() { throw new UnsupportedOperationException("skeleton"); }

    void showPaperDialog() { throw new UnsupportedOperationException("skeleton"); }

    void showPrinterDialog() { throw new UnsupportedOperationException("skeleton"); }

    class SaveStrukTask extends AsyncTask<Void, Void, Void> {
        protected Void doInBackground(Void... params) { throw new UnsupportedOperationException("skeleton"); }
    }

    static class PrintController {
        StrukMutasi activity;
        PrintController(StrukMutasi activity) { throw new UnsupportedOperationException("skeleton"); }
    }

    static class PrintDialogController {
        StrukMutasi activity;
        PrintDialogController(StrukMutasi activity) { throw new UnsupportedOperationException("skeleton"); }
    }
}
