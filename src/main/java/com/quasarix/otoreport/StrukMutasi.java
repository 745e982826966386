/*
 * Shows, prints and saves a balance-movement receipt built from the row passed in the intent.
 * layout() rebuilds receiptText and receiptTextWithPrice for the stored paper width. It runs again
 * before every print, connection run and save, so a paper chosen later takes effect. Printing goes
 * through the inherited print() with MutasiConnectHandler; after a print that succeeds,
 * PrintController asks whether to finish. Pressing back while a socket is open asks before
 * leaving. SaveStrukTask writes the PDF off the main thread and shows the open and share buttons
 * once the file exists.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.otoreport.anggacell.R;

import java.io.File;
import java.util.HashMap;

/**
 * A balance movement's receipt (extra "data", a movement history row): printed on the Bluetooth
 * printer, saved as M<idmutasi>.pdf, opened and shared.
 */
public class StrukMutasi extends PrinterActivity {
    HashMap<String, String> data;
    String transactionId;
    /** The movement's amount: the receipt with it is the one printed and saved. */
    String sellingPrice;
    /**
     * Both are built by layout(); the preview shows receiptTextWithPrice unless jumlah is empty.
     */
    String receiptText;
    String receiptTextWithPrice;
    /** The stored "kertasprinter" and "setprinter" (the printer's label, address last). */
    String printerPaper;
    String selectedDevice;
    SharedPreferences preferences;
    /** Connect only: MutasiConnectHandler prints after connecting when this is false. */
    boolean userTriggered;
    Dialog paperDialog;
    Dialog deviceListDialog;
    ProgressDialog connectingDialog;
    File pdfDirectory;
    PrintController controller;

    /** The print button, and the questions that end the printing by closing the connection and going back. */
    static class PrintController {
        final StrukMutasi activity;

        PrintController(StrukMutasi activity) {
            this.activity = activity;
            activity.findViewById(R.id.cetak).setOnClickListener(new PrintClickListener(this));
        }

        /** After a print on the open connection. */
        void done() {
            ask(R.string.strukdicetak, R.string.selesai, new CloseStreamListener(this));
        }

        /** Back while the printer is still connected. */
        void leave() {
            ask(R.string.printertersambung, R.string.keluar, new CloseDialogListener(this));
        }

        void ask(int message, int button, DialogInterface.OnClickListener close) {
            new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(button, close)
                    .setNegativeButton(R.string.batal, null).show();
        }
    }

    /** Bluetooth stayed off: OK closes any printer connection and stays. */
    static class PrintDialogController {
        final StrukMutasi activity;

        PrintDialogController(StrukMutasi activity) {
            this.activity = activity;
            new AlertDialog.Builder(activity).setTitle(R.string.gagal).setMessage(R.string.bluetoothmati)
                    .setPositiveButton(R.string.ok, new CloseStreamDialogListener(this)).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_struk_mutasi);
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        data = data();
        transactionId = StrukText.value(data, "idmutasi");
        sellingPrice = StrukText.value(data, "jumlah");
        // An empty string means nothing is stored yet: StrukText.width treats an empty paper as 58
        // mm (32 characters), and StrukText.name shows "-".
        printerPaper = preferences.getString("kertasprinter", "");
        selectedDevice = preferences.getString("setprinter", "");
        // Must run before the preview below, which reads receiptText or receiptTextWithPrice.
        layout();
        // The folder is not created here; StrukText.save calls mkdirs on it at the first save.
        pdfDirectory = new File(getExternalFilesDir(null), "struk");

        // With an empty jumlah, rupiah("") gives "", so the amount line would read "Jumlah   : "
        // with nothing after it; the receipt without that line is shown instead.
        show(R.id.isi, StrukText.plain(sellingPrice.equals("") ? receiptText : receiptTextWithPrice));
        show(R.id.printer, StrukText.name(selectedDevice));
        show(R.id.kertas, printerPaper);
        controller = new PrintController(this);
        findViewById(R.id.printer).setOnClickListener(new StrukMutasiBluetoothClickListener(this));
        findViewById(R.id.cetakulang).setOnClickListener(new StrukMutasiPrintClickListener(this));
        findViewById(R.id.simpan).setOnClickListener(new StrukMutasiPermissionClickListener(this));
        findViewById(R.id.bukapdf).setOnClickListener(new OpenPdfClickListener(this));
        findViewById(R.id.sharepdf).setOnClickListener(new SharePdfClickListener(this));
        findViewById(R.id.kembali).setOnClickListener(new MutasiCloseClickListener(this));
        findViewById(R.id.layoutform).setOnTouchListener(new HideKeyboardTouchListener(this));
        handler = new MutasiConnectHandler(this);
        alertReceiver = new StrukMutasiAlertReceiver(this);
    }

    @Override
    public void onBackPressed() {
        // With a socket open, back asks first through controller.leave(); only with no open socket
        // does back finish as usual.
        if (socketOpen()) {
            controller.leave();
        } else {
            super.onBackPressed();
        }
    }

    /** Both receipts laid out for the paper stored now: it may be chosen after the screen opened. */
    void layout() {
        String head = StrukText.head("MUTASI SALDO", StrukText.value(data, "waktu"), printerPaper)
                + StrukText.row("No.", transactionId) + StrukText.row("Ket.", StrukText.value(data, "keterangan"))
                + StrukText.row("Saldo", StrukText.rupiah(StrukText.value(data, "saldo")));
        receiptText = head + StrukText.foot(printerPaper);
        receiptTextWithPrice = head + "#!bold!#Jumlah   : " + StrukText.rupiah(sellingPrice) + "\n" + StrukText.foot(printerPaper);
    }

    @Override
    public void run() {
        // Lays the receipts out again before the inherited run, so a paper picked since onCreate
        // sets the line width.
        layout();
        super.run();
    }

    void bluetoothAnswered(boolean on) {
        // on tells whether Bluetooth ended up enabled; when it is off, the failure alert shows
        // instead of the printer list.
        if (on) {
            showPrinterDialog();
        } else {
            new PrintDialogController(this);
        }
    }

    void printStruk() {
        // Lays out again for the current paper, and controller.done() asks its question only when
        // print() reports true.
        layout();
        if (print(new MutasiPrintThread((MutasiConnectHandler) handler))) {
            controller.done();
        }
    }

    /** Prints on the open connection; without one, the printers to connect to. */
    void printViaBluetooth() {
        if (socketOpen()) {
            printStruk();
        } else {
            showPrinterDialog();
        }
    }

    void showPaperDialog() {
        paperDialog = papers(new StrukMutasiPaperSelectListener(this), null, null);
    }

    /** The bonded printers; the chosen one connects and is stored. */
    void showPrinterDialog() {
        // Nothing opens while bluetoothReady() is false; one dismiss listener serves both ways of
        // closing the list.
        if (bluetoothReady()) {
            DismissStrukDialogListener dismiss = new DismissStrukDialogListener(this);
            deviceListDialog = printers(new MutasiDeviceClickListener(this), dismiss, dismiss);
        }
    }

    /** Saves the receipt with its amount as M<idmutasi>.pdf in pdfDirectory; open and share follow. */
    class SaveStrukTask extends AsyncTask<Void, Void, File> {
        protected void onPreExecute() {
            // onPreExecute runs on the main thread before doInBackground, so the PDF uses the
            // paper stored at the time of the tap.
            layout();
        }

        protected File doInBackground(Void... params) {
            // Always saves the receipt with the amount line; for example idmutasi 123 gives
            // M123.pdf, and each save overwrites the file with that name.
            return StrukText.save(pdfDirectory, "M" + transactionId + ".pdf", receiptTextWithPrice, printerPaper);
        }

        protected void onPostExecute(File pdf) {
            // save returns null on any write or PDF error; only then does the failure toast show,
            // and the file buttons stay hidden.
            if (pdf != null) {
                findViewById(R.id.layoutactionfile).setVisibility(View.VISIBLE);
                Toast.makeText(getApplicationContext(), getString(R.string.strukdisimpan, pdf.getName()), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), R.string.gagalsimpan, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
