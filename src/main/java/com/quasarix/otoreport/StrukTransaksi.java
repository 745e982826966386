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
import java.io.OutputStream;

public class StrukTransaksi extends Activity implements Runnable {
    String adminMultiplier;
    String adminSetting;
    String baseAmount;
    BluetoothAdapter bluetoothAdapter;
    BluetoothDevice bluetoothDevice;
    BluetoothSocket bluetoothSocket;
    Dialog choiceDialog;
    boolean connected;
    String defaultReceipt;
    Dialog devicesDialog;
    Dialog dialog;
    String hargaJual;
    String idTransaksi;
    boolean isPrinting;
    File outputDir;
    OutputStream outputStream;
    String paperReceipt;
    String paperSetting;
    String paperSize;
    SharedPreferences preferences;
    String price;
    String printMode;
    boolean printPending;
    String printerAddress;
    BluetoothSocket printerConnection;
    String printerLabel;
    String printerName;
    String printerSetting;
    BluetoothSocket printerSocket;
    String printerType;
    ProgressDialog progressDialog;
    boolean refreshSuppressed;
    BluetoothDevice remoteDevice;
    String sellingPrice;
    SharedPreferences settings;
    File strukDir;
    String transactionId;
    boolean userInitiated;

    public void run() { throw new UnsupportedOperationException("skeleton"); }

    void connectPrinter() { throw new UnsupportedOperationException("skeleton"); }

    void printReceipt() { throw new UnsupportedOperationException("skeleton"); }

    void proceedSetup() { throw new UnsupportedOperationException("skeleton"); }

    void promptPaper() { throw new UnsupportedOperationException("skeleton"); }

    void selectPaper() { throw new UnsupportedOperationException("skeleton"); }

    void selectPrinter() { throw new UnsupportedOperationException("skeleton"); }

    void showAddressDialog() { throw new UnsupportedOperationException("skeleton"); }

    class PrintTask extends AsyncTask<Void, Void, Void> {
        protected Void doInBackground(Void... params) { throw new UnsupportedOperationException("skeleton"); }
    }

    static class StrukTransaksiDialog {
        StrukTransaksi transaksi;
        StrukTransaksiDialog(StrukTransaksi transaksi) { throw new UnsupportedOperationException("skeleton"); }
    }

    static class TransaksiDialogHost {
        StrukTransaksi owner;
        TransaksiDialogHost(StrukTransaksi owner) { throw new UnsupportedOperationException("skeleton"); }
    }

    static class TransaksiPrintHost {
        StrukTransaksi owner;
        TransaksiPrintHost(StrukTransaksi owner) { throw new UnsupportedOperationException("skeleton"); }
    }
}
