/*
 * Shows, saves and prints a transaction receipt, gathering the settings that printing needs first.
 * For rows with an end user the admin fee must be chosen, then the paper, then a printer.
 * proceedSetup walks these steps one at a time after each choice. A save and print waiting on
 * printPending runs as PrintTask once everything is set or the printer connects. The flags
 * userInitiated, printPending and refreshSuppressed are shared with the listeners and the connect
 * handler. They decide whether a connection prints and whether a choice carries the setup on.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.otoreport.anggacell.R;

import java.io.File;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * A transaction's receipt (extra "data", a history or receipt-search row): printed on the Bluetooth
 * printer with the stored paper and admin fee, saved as T<idtrx>.pdf, opened and shared.
 */
public class StrukTransaksi extends PrinterActivity {
    HashMap<String, String> data;
    String transactionId;
    /** The transaction's price; with an admin fee the total adds it. */
    String baseAmount;
    /** Units the admin fee counts for, "" where the receipt shows the selling price. */
    String adminMultiplier;
    /** "n": the default layout prints it, only a printer is needed; "p": the paper is needed too. */
    String printMode;
    String sellingPrice;
    String defaultReceipt;
    /** The receipt laid out for the chosen paper, made again as each connection starts. */
    String paperReceipt;
    /** The stored "adminppob", "kertasprinter" and "setprinter" (the printer's label, address last). */
    String adminSetting;
    String paperSetting;
    String printerAddress;
    SharedPreferences settings;
    /** Connect only: StrukConnectHandler prints after connecting when this is false (opening never prints). */
    boolean userInitiated;
    /** The save and print wait for a setting being chosen; with a printer chosen, for its connection. */
    boolean printPending;
    /** A choice made on its own (from its label): no further setup follows it. */
    boolean refreshSuppressed;
    Dialog choiceDialog;
    Dialog devicesDialog;
    ProgressDialog progressDialog;
    File strukDir;
    /** Read by the save dialog's close listeners; the save closes its own stream, so it stays null. */
    OutputStream outputStream;

    /** Bluetooth stayed off: OK closes any printer connection. */
    static class StrukTransaksiDialog {
        final StrukTransaksi transaksi;

        StrukTransaksiDialog(StrukTransaksi transaksi) {
            this.transaksi = transaksi;
            new AlertDialog.Builder(transaksi).setTitle(R.string.gagal).setMessage(R.string.bluetoothmati)
                    .setPositiveButton(R.string.ok, new StrukTransaksiCloseListener(this)).show();
        }
    }

    /** After the save: OK closes the file's stream and shows the open and share buttons. */
    static class TransaksiDialogHost {
        final StrukTransaksi owner;

        TransaksiDialogHost(StrukTransaksi owner, File pdf) {
            this.owner = owner;
            AlertDialog.Builder builder = new AlertDialog.Builder(owner).setCancelable(false);
            if (pdf != null) {
                builder.setTitle(R.string.berhasil).setMessage(owner.getString(R.string.strukdisimpan, pdf.getName()))
                        .setPositiveButton(R.string.ok, new CloseFileDialogListener(this));
            } else {
                builder.setTitle(R.string.gagal).setMessage(R.string.gagalsimpan)
                        .setPositiveButton(R.string.ok, new CloseFileDialogListener2(this));
            }
            builder.show();
        }
    }

    /** The print button: connects to the stored printer and prints. */
    static class TransaksiPrintHost {
        final StrukTransaksi owner;

        TransaksiPrintHost(StrukTransaksi owner) {
            this.owner = owner;
            owner.findViewById(R.id.cetak).setOnClickListener(new PrintClickListener2(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_struk_transaksi);
        settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        data = data();
        transactionId = StrukText.value(data, "idtrx");
        baseAmount = StrukText.number(StrukText.value(data, "harga"));
        adminMultiplier = StrukText.adminUnits(data);
        // "n" when there are no admin units, "p" when the fee counts per unit.
        printMode = adminMultiplier.equals("") ? "n" : "p";
        // The selling price starts as the base price; printReceipt later reads it from the
        // hargajual field.
        sellingPrice = baseAmount;
        adminSetting = settings.getString("adminppob", "");
        paperSetting = settings.getString("kertasprinter", "");
        printerAddress = settings.getString("setprinter", "");
        // Built with an empty paper, so 32 characters per line; run and PrintTask build it again
        // for the chosen paper.
        defaultReceipt = StrukText.transaksi(data, "");
        strukDir = new File(getExternalFilesDir(null), "struk");

        // The preview fills the placeholders with the stored fee; with no fee stored, number("")
        // makes it 0, so units 2 and harga 10000 show admin 0 and total 10000.
        show(R.id.isi, StrukText.plain(StrukText.fill(defaultReceipt, adminMultiplier, adminSetting, baseAmount, sellingPrice)));
        show(R.id.hargajual, sellingPrice);
        show(R.id.printer, StrukText.name(printerAddress));
        show(R.id.kertas, paperSetting);
        show(R.id.adminppob, adminSetting);
        findViewById(R.id.printer).setOnClickListener(new EnableBluetoothClickListener(this));
        StrukChoiceClickListener choice = new StrukChoiceClickListener(this);
        findViewById(R.id.kertas).setOnClickListener(choice);
        findViewById(R.id.adminppob).setOnClickListener(choice);
        new TransaksiPrintHost(this);
        findViewById(R.id.cetakulang).setOnClickListener(new StrukPrintClickListener(this));
        findViewById(R.id.sambung).setOnClickListener(new StrukReconnectClickListener(this));
        findViewById(R.id.simpan).setOnClickListener(new StrukTransaksiPrintClickListener(this));
        findViewById(R.id.bukapdf).setOnClickListener(new StrukPdfOpenClickListener(this));
        findViewById(R.id.sharepdf).setOnClickListener(new ShareFileClickListener(this));
        findViewById(R.id.kembali).setOnClickListener(new StrukBackClickListener(this));
        findViewById(R.id.layoutform).setOnTouchListener(new StrukHideKeyboardTouchListener(this));
        // This subclass adds the save step after the parent's handling, checking the flags only
        // after super.handleMessage has dealt with the message.
        handler = new StrukConnectHandler(this) {
            /** Connected (connect only) for a waiting save: the save runs and prints on this connection. */
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // All three must hold (a connection, a waiting save, and a connect-only run), and
                // then PrintTask saves and prints on that connection.
                if (connected && printPending && userInitiated) {
                    new PrintTask().execute();
                }
            }
        };
        alertReceiver = new StrukTransaksiAlertReceiver(this);
        // A fee that counts needs its amount before the first print: the setup starts with it and
        // ends connected only.
        if (!adminMultiplier.equals("") && adminSetting.equals("")) {
            userInitiated = true;
            showChoice(true, false);
        }
    }

    void bluetoothAnswered(boolean on) {
        if (on) {
            selectPrinter();
        } else {
            new StrukTransaksiDialog(this);
        }
    }

    @Override
    public void run() {
        // The paper may have been chosen since onCreate, so the receipt is built again before the
        // inherited run uses it.
        paperReceipt = StrukText.transaksi(data, paperSetting);
        super.run();
    }

    /** The print button's connection, left open without printing (the print button clears the flag). */
    void connectPrinter() {
        // performClick runs the print button's listener at once, and that listener clears
        // userInitiated; setting the flag afterwards turns the click into a connect-only run.
        findViewById(R.id.cetak).performClick();
        userInitiated = true;
    }

    void printReceipt() {
        // The typed selling price replaces the stored one just before printing, so an edit counts.
        sellingPrice = ((EditText) findViewById(R.id.hargajual)).getText().toString();
        print(new StrukPrintThread((StrukConnectHandler) handler));
    }

    /** The paper or admin-fee list; suppressed: chosen on its own, with no setup after it. */
    void showChoice(boolean admin, boolean suppressed) {
        // Stored before the dialog opens, so the select and dismiss listeners read the current
        // value.
        refreshSuppressed = suppressed;
        StrukTransaksiDismissListener dismiss = new StrukTransaksiDismissListener(this);
        choiceDialog = admin
                ? choices(R.string.pilihadmin, R.array.adminppob, new StrukAdminSelectListener(this), dismiss, dismiss)
                : papers(new StrukPaperSelectListener(this), dismiss, dismiss);
    }

    void promptPaper() {
        showChoice(false, false);
    }

    /** After a choice: the next missing setting, then the save and print that waited for them. */
    void proceedSetup() {
        // The steps go in order: the admin fee (only for per-unit rows), then the printer (paper
        // first inside selectPrinter), then the waiting save.
        if (!adminMultiplier.equals("") && adminSetting.equals("")) {
            showChoice(true, false);
        } else if (printerAddress.equals("")) {
            selectPrinter();
        } else if (printPending) {
            new PrintTask().execute();
        }
    }

    /** The paper first where it is missing, then the printer. */
    void selectPrinter() {
        if (paperSetting.equals("")) {
            promptPaper();
        } else {
            showAddressDialog();
        }
    }

    /** The bonded printers; the chosen one connects and is stored. A waiting save runs once it connects. */
    void showAddressDialog() {
        if (!bluetoothReady()) {
            return;
        }
        // A waiting save makes the connection connect-only, so the handler's hook runs PrintTask
        // instead of a plain print.
        if (printPending) {
            userInitiated = true;
        }
        devicesDialog = printers(new StrukDeviceItemClickListener(this), new DismissClickListener(this),
                new DismissDialogClickListener2(this));
    }

    /** Saves the receipt as T<idtrx>.pdf in strukDir, then prints it. */
    class PrintTask extends AsyncTask<Void, Void, File> {
        protected void onPreExecute() {
            // Cleared on the main thread before the background work, so a later connect message
            // does not start a second save.
            printPending = false;
        }

        protected File doInBackground(Void... params) {
            // Uses defaultReceipt (32 columns) when no paper is chosen; otherwise the receipt is
            // laid out for the stored paper.
            String text = paperSetting.equals("") ? defaultReceipt : StrukText.transaksi(data, paperSetting);
            return StrukText.save(strukDir, "T" + transactionId + ".pdf",
                    StrukText.fill(text, adminMultiplier, adminSetting, baseAmount, sellingPrice), paperSetting);
        }

        protected void onPostExecute(File pdf) {
            // Prints first and then shows the result dialog; both run on the main thread after the
            // save, whether it worked or not.
            printReceipt();
            new TransaksiDialogHost(StrukTransaksi.this, pdf);
        }
    }
}
