/*
 * Shows the receipt of a purchase just made, prints it on a paired Bluetooth printer and shares it
 * as plain text. The stored admin fee, paper and printer are read once in onCreate. layout()
 * builds receiptText again for the paper before each print, connection run and share, so later
 * choices apply. Printing goes through TransaksiConnectHandler and TransaksiPrintThread, and both
 * printing and sharing first read the selling price typed into hargajual.
 */
package com.quasarix.otoreport;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.otoreport.anggacell.R;

import java.util.HashMap;

/**
 * The receipt of the purchase just made (extra "data"; harga is the total for qty units): printed
 * with the quantity, unit price and admin fee, or with the selling price, and shared as text.
 */
public class StrukTransaksi2 extends PrinterActivity {
    HashMap<String, String> data;
    String price;
    /** Units the admin fee counts for, "" where the receipt shows the selling price. */
    String quantity;
    String receiptText;
    String sellingPrice;
    /** The stored "adminppob", "kertasprinter" and "setprinter" (the printer's label, address last). */
    String adminFee;
    String selectedPrinter;
    String selectedDevice;
    SharedPreferences preferences;
    /** Connect only: TransaksiConnectHandler prints after connecting when this is false. */
    boolean userTriggered;
    /** The paper is chosen while a print goes on: the choice leads to nothing more. */
    boolean silent;
    Dialog adminDialog;
    Dialog dialog;
    Dialog deviceListDialog;
    ProgressDialog connectingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_struk_transaksi2);
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        data = data();
        // Digits only, so a price such as "Rp 20.000" becomes "20000".
        price = StrukText.number(StrukText.value(data, "harga"));
        quantity = StrukText.adminUnits(data);
        // The selling price starts as the price; printing and sharing later read it from the
        // hargajual field.
        sellingPrice = price;
        adminFee = preferences.getString("adminppob", "");
        selectedPrinter = preferences.getString("kertasprinter", "");
        selectedDevice = preferences.getString("setprinter", "");
        // Must run before the preview below, which fills receiptText.
        layout();

        // With quantity empty, @harga@ gets the selling price; otherwise the admin and total lines
        // come from the stored fee times quantity.
        show(R.id.isi, StrukText.plain(StrukText.fill(receiptText, quantity, adminFee, price, sellingPrice)));
        show(R.id.hargajual, sellingPrice);
        show(R.id.printer, StrukText.name(selectedDevice));
        show(R.id.kertas, selectedPrinter);
        show(R.id.adminppob, adminFee);
        findViewById(R.id.printer).setOnClickListener(new StrukTransaksi2BluetoothClickListener(this));
        StrukTransaksi2ChoiceClickListener choice = new StrukTransaksi2ChoiceClickListener(this);
        findViewById(R.id.kertas).setOnClickListener(choice);
        findViewById(R.id.adminppob).setOnClickListener(choice);
        findViewById(R.id.cetak).setOnClickListener(new TransaksiPrintClickListener(this));
        findViewById(R.id.cetakulang).setOnClickListener(new StrukTransaksi2PrintClickListener(this));
        findViewById(R.id.bagikan).setOnClickListener(new StrukTransaksi2ShareClickListener(this));
        findViewById(R.id.kembali).setOnClickListener(new TransaksiCloseClickListener(this));
        findViewById(R.id.layoutform).setOnTouchListener(new StrukTransaksi2TouchListener(this));
        handler = new TransaksiConnectHandler(this);
        alertReceiver = new StrukTransaksi2AlertReceiver(this);
    }

    /** The receipt laid out for the paper stored now: it may be chosen after the screen opened. */
    void layout() {
        receiptText = StrukText.transaksi(data, selectedPrinter);
    }

    @Override
    public void run() {
        layout();
        super.run();
    }

    void bluetoothAnswered(boolean on) {
        // Only when Bluetooth is on does the printer list open; when it is off, the screen stays
        // as it is with no alert.
        if (on) {
            showDeviceList();
        }
    }

    /** The paper, asked on the side while the print goes on. */
    void loadPrinterSetting() {
        // Set before the picker opens, so its listeners know that the choice should lead to
        // nothing more.
        silent = true;
        showPaperPicker();
    }

    void showPaperPicker() {
        dialog = papers(new PrinterPickListener(this), new DismissDialogClickListener(this),
                new StrukTransaksi2DismissClickListener(this));
    }

    /** The admin fee a unit; without a connected printer the printers follow. */
    void loadUnitPrice() {
        StrukTransaksi2DismissListener dismiss = new StrukTransaksi2DismissListener(this);
        adminDialog = choices(R.string.pilihadmin, R.array.adminppob, new StrukTransaksi2AdminSelectListener(this), dismiss, dismiss);
    }

    /** The bonded printers; the chosen one connects and is stored. */
    void showDeviceList() {
        // Opens nothing while bluetoothReady() is false; a pick goes to
        // TransaksiDeviceClickListener.
        if (bluetoothReady()) {
            deviceListDialog = printers(new TransaksiDeviceClickListener(this), null, null);
        }
    }

    void printStruk() {
        // The typed price is read first and the layout is done again, so a price edit and a paper
        // chosen meanwhile both apply.
        sellingPrice = ((EditText) findViewById(R.id.hargajual)).getText().toString();
        layout();
        print(new TransaksiPrintThread((TransaksiConnectHandler) handler));
    }

    /** Prints on the open connection; without one, the printers to connect to. */
    void printViaBluetooth() {
        // An open socket prints at once; otherwise the printer list opens and the connect handler
        // takes over.
        if (socketOpen()) {
            printStruk();
        } else {
            showDeviceList();
        }
    }

    /** The receipt as text, with the fee or the selling price in it, to the chooser. */
    void shareStruk() {
        sellingPrice = ((EditText) findViewById(R.id.hargajual)).getText().toString();
        layout();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text has the marks removed and the placeholders filled: quantity 2, fee 2500
        // and price 10000 give admin 5000 and total 15000, formatted by PriceFormatter.
        intent.putExtra(Intent.EXTRA_TEXT, StrukText.plain(StrukText.fill(receiptText, quantity, adminFee, price, sellingPrice)));
        // createChooser lets the user pick the receiving app, under the bagikan string as its
        // title.
        startActivity(Intent.createChooser(intent, getString(R.string.bagikan)));
    }
}
