/*
 * Drives the receipt screens (StrukTransaksi, StrukTransaksi2, StrukMutasi) and SettingStruk under
 * Robolectric against a shadow Bluetooth adapter with one bonded printer. A test stores printer
 * and paper settings in the default SharedPreferences, taps through the screens and then reads the
 * bytes the app's print thread wrote to the shadow socket. It also checks the saved PDF and the
 * chooser intents that open and share it. The static helpers hold no state of their own; each test
 * sets up the adapter, preferences and login that it needs.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import androidx.core.content.FileProvider;

import com.otoreport.anggacell.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.PipedInputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.function.Supplier;

public class StrukTest extends AppTest {
    /**
     * The printer's row as the app lists it, built from the name and address that bluetooth()
     * gives the device. Tests compare it with the stored "setprinter" value and with row 0 of the
     * printer list.
     */
    static final String LABEL = "POS58 Address: 00:11:22:33:44:55";

    /** FileProvider keeps the roots it found; each test has new folders. Bluetooth is allowed (Android 12+). */
    @Before
    public void forgetFileRoots() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // Granted before every test, so the permission request only runs in tests that deny the
        // permission again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
    }

    /** The stand-in printer: bonded, Bluetooth on or off. */
    static BluetoothAdapter bluetooth(boolean on) {
        // The default adapter is the one the app under test gets, so the enabled state and bonded
        // devices set on its shadow are what the app sees.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(on);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("POS58");
        // Makes the shadow device check BLUETOOTH_CONNECT the way Android 12+ does, which is why
        // the permission is granted in the @Before method.
        shadowOf(printer).setShouldThrowSecurityExceptions(true);
        // This is the only bonded device, so row 0 of any printer list is always this printer, and
        // the tests pick it with pick(0).
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(printer)));
        return adapter;
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(context());
    }

    /** Printer and paper stored as SettingStruk stores them. */
    static void printerStored() {
        prefs().edit().putString("setprinter", LABEL).putString("kertasprinter", "58 mm").commit();
    }

    /**
     * The row is given as flattened key/value pairs: open(X, "idtrx", "1", "harga", "6000") passes
     * {idtrx=1, harga=6000} as the "data" extra. An odd count throws on the last key, and a
     * repeated key keeps its later value.
     */
    static <T extends Activity> T open(Class<T> screen, String... row) {
        HashMap<String, String> data = new HashMap<>();
        for (int i = 0; i < row.length; i += 2) {
            data.put(row[i], row[i + 1]);
        }
        // setup() takes the activity through create, start and resume; settle() then lets the work
        // it posted run before the test looks at the screen.
        T activity = Robolectric.buildActivity(screen, new Intent(context(), screen).putExtra("data", data)).setup().get();
        settle();
        return activity;
    }

    /**
     * The row of transaction 1001 with an empty enduser; the tests expect its saved file to be
     * T1001.pdf.
     */
    static StrukTransaksi openTrx() {
        return open(StrukTransaksi.class, "idtrx", "1001", "waktu", "2024-06-01 08:10:00", "produk", "Telkomsel 10.000",
                "tujuan", "081211110001", "qty", "1", "enduser", "", "harga", "11000", "sn", "SN0001001", "keterangan", "Sukses");
    }

    /** Taps a row of the list dialog on top. */
    static void pick(int row) {
        ListView list = (ListView) dialog().findViewById(R.id.list);
        // performItemClick needs a row view, so the adapter builds one; the row index serves as
        // both position and id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        settle();
    }

    /** What the printer got: waits for the print thread, which closes the socket when done. */
    static String printed(Supplier<BluetoothSocket> socket) throws Exception {
        // Polls up to 500 times at 10 ms, about five seconds, and runs settle() on each pass. The
        // socket counts as finished once the activity holds one and it is no longer connected.
        for (int i = 0; i < 500; i++) {
            settle();
            BluetoothSocket s = socket.get();
            if (s != null && !s.isConnected()) {
                PipedInputStream sink = shadowOf(s).getOutputStreamSink();
                // Reads everything the print thread wrote before it closed the socket.
                return new String(sink.readNBytes(sink.available()));
            }
            Thread.sleep(10);
        }
        throw new AssertionError("nothing printed");
    }

    /** The chooser started last and the intent it offers. */
    static Intent chosen(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so the open and share steps in
        // pdfOpensAndShares each read their own chooser, in order.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** The PDF exists as a PDF, and open and share hand it to the chooser through the FileProvider. */
    static void pdfOpensAndShares(Activity activity, File pdf) throws Exception {
        // Checks only the "%PDF" header, not the pages.
        assertTrue(new String(Files.readAllBytes(pdf.toPath())).startsWith("%PDF"));
        // The authority and the "struk" path must match the app's FileProvider setup, because the
        // URI is compared for equality with the chooser's data and with its stream extra.
        Uri uri = Uri.parse("content://com.otoreport.anggacell/struk/" + pdf.getName());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutactionfile).getVisibility());
        click(activity, R.id.bukapdf);
        Intent view = chosen(activity);
        assertEquals(uri, view.getData());
        assertEquals("application/pdf", view.getType());
        click(activity, R.id.sharepdf);
        assertEquals(uri, chosen(activity).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** The receipt that the history's popup opens for its first row. */
    static <T extends Activity> T fromHistory(int menu, Class<? extends Activity> history, Class<T> receipt) {
        // Opens the history from the menu, taps row 0, chooses the popup's cetakstruk entry, then
        // follows to the receipt activity that was started.
        Activity list = openFromMenu(menu, history);
        HistoryTest.tap(HistoryTest.list(list), 0);
        HistoryTest.choose(R.id.cetakstruk);
        return follow(list, receipt);
    }

    @Test
    public void transactionReceiptIsSavedAsPdfPrintedOpenedAndShared() throws Exception {
        loginAs("AG001");
        bluetooth(true);
        printerStored();
        StrukTransaksi struk = fromHistory(R.id.menutrx, HistoryTrxActivity.class, StrukTransaksi.class);
        // The typed selling price replaces the row's price on the receipt, so 12500 prints as "Rp
        // 12,500".
        type(struk, R.id.hargajual, "12500");
        click(struk, R.id.simpan);

        // One tap on simpan both prints to the stored printer and saves the PDF; printed() waits
        // on the socket field that the activity holds.
        String text = printed(() -> struk.bluetoothSocket);
        assertTrue(text, text.contains("STRUK PEMBELIAN\n2024-06-06 15:05:00\n"));
        assertTrue(text, text.contains("No. Trx  : 1008\nProduk   : Google Play 20.000\nTujuan   : 081211110008\n"));
        assertTrue(text, text.contains("Harga    : Rp 12,500\n"));
        // The printer field shows only the name part of LABEL.
        assertEquals("POS58", text(struk, R.id.printer));

        AlertDialog saved = dialog();
        assertEquals("Struk disimpan: T1008.pdf", shadowOf(saved).getMessage().toString());
        // The saved dialog is dismissed before the PDF checks start.
        saved.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        pdfOpensAndShares(struk, new File(struk.getExternalFilesDir(null), "struk/T1008.pdf"));
    }

    @Test
    public void purchaseReceiptAsksTheAdminFeeThenPrintsQuantityAndTotalAndShares() throws Exception {
        loginAs("AG001");
        bluetooth(true);
        printerStored();
        // Tapping product row 2 gives the 5,000 unit price that the printed lines below expect.
        PilihProdukActivity produk = PurchaseTest.products(3, "081211110004");
        PurchaseTest.tap(produk, 2);
        QtyActivity qty = follow(produk, QtyActivity.class);
        type(qty, R.id.jumlah, "2");
        click(qty, R.id.lanjut);
        EndUserActivity endUser = follow(qty, EndUserActivity.class);
        type(endUser, R.id.tujuanenduser, "14012345678");
        click(endUser, R.id.lanjut);
        IsiPulsaGo go = PurchaseTest.send(follow(endUser, IsiPulsaGo.class));
        PurchaseTest.press(dialog(), AlertDialog.BUTTON_POSITIVE);
        StrukTransaksi2 struk = follow(go, StrukTransaksi2.class);
        click(struk, R.id.cetak);
        // Row 2 of the admin fee list is "2.500"; it is stored under "adminppob" and shown on the
        // screen.
        pick(2);
        assertEquals("2.500", prefs().getString("adminppob", ""));
        assertEquals("2.500", text(struk, R.id.adminppob));
        pick(0);

        String text = printed(() -> struk.bluetoothSocket);
        assertTrue(text, text.contains("ID Pel.  : 14012345678\n"));
        // Traced: unit price 5,000 × quantity 2 = Harga 10,000; the 2.500 fee counted once per
        // unit gives Admin 5,000; Total = 10,000 + 5,000 = 15,000.
        assertTrue(text, text.contains("Jumlah   : 2\nSatuan   : Rp 5,000\nHarga    : Rp 10,000\nAdmin    : Rp 5,000\nTotal    : Rp 15,000\n"));

        click(struk, R.id.bagikan);
        // bagikan offers the receipt as plain text in a chooser, with the same Admin and Total
        // lines as the print.
        String shared = chosen(struk).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("Admin    : Rp 5,000\nTotal    : Rp 15,000\n"));
    }

    @Test
    public void movementReceiptPrintsAndIsSavedOpenedAndShared() throws Exception {
        loginAs("AG001");
        bluetooth(true);
        printerStored();
        StrukMutasi struk = fromHistory(R.id.menumutasi, HistoryMutasiActivity.class, StrukMutasi.class);
        click(struk, R.id.cetak);
        String text = printed(() -> struk.bluetoothSocket);
        assertTrue(text, text.contains("MUTASI SALDO\n2024-06-06 15:05:00\n"));
        // A negative amount marks money taken from the balance: here 42,000 left the balance with
        // transaction 1008.
        assertTrue(text, text.contains("No.      : 7\nKet.     : Trx 1008 GP20 081211110008\nSaldo    : Rp 500,000\nJumlah   : Rp -42,000\n"));

        // Unlike the transaction receipt, no saved dialog is dismissed before the file and its
        // buttons are checked; the file name is M followed by the movement number.
        click(struk, R.id.simpan);
        pdfOpensAndShares(struk, new File(struk.getExternalFilesDir(null), "struk/M7.pdf"));
    }

    @Test
    public void printerSettingsStorePaperAndTheConnectedPrinter() throws Exception {
        bluetooth(true);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings, R.id.pengaturanprinter);
        SettingStruk setting = follow(settings, SettingStruk.class);

        click(setting, R.id.kertas);
        // Row 1 of the paper list is "80 mm".
        pick(1);
        assertEquals("80 mm", prefs().getString("kertasprinter", ""));
        assertEquals("80 mm", text(setting, R.id.kertas));

        String[] connect = {Manifest.permission.BLUETOOTH_CONNECT};
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(connect);
        click(setting, R.id.printer);
        // While the permission is denied, the printer button only requests it and opens no list.
        assertArrayEquals(connect, shadowOf(setting).getLastRequestedPermission().requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(connect);
        click(setting, R.id.printer);
        pick(0);
        // Connecting to the picked printer finishes off the main thread, so the loop waits up to
        // about five seconds for "setprinter" to be stored.
        for (int i = 0; i < 500 && !prefs().contains("setprinter"); i++) {
            Thread.sleep(10);
            settle();
        }
        assertEquals(LABEL, prefs().getString("setprinter", ""));
        // The label is stored whole but shown as the name and the address on two lines.
        assertEquals("POS58 \n00:11:22:33:44:55", text(setting, R.id.printer));
    }

    /** Settings read back from storage are new strings: an empty printer, or an empty paper where a fee counts, is asked before the save. */
    @Test
    public void emptySettingsReadBackFromStorageAreAskedBeforeTheSave() throws Exception {
        bluetooth(true);
        prefs().edit().putString("kertasprinter", "58 mm").putString("setprinter", new String("")).commit();
        StrukTransaksi struk = openTrx();
        click(struk, R.id.simpan);
        // No PDF is written while the printer is missing; the dialog on top is the printer list
        // instead.
        assertFalse(new File(struk.getExternalFilesDir(null), "struk/T1001.pdf").exists());
        assertEquals(LABEL, ((ListView) dialog().findViewById(R.id.list)).getAdapter().getItem(0));

        prefs().edit().putString("setprinter", LABEL).putString("kertasprinter", new String("")).putString("adminppob", "2.500").commit();
        // Second case: the printer is set, but the row has an enduser and quantity, and an admin
        // fee is stored, so the empty paper setting is asked for first.
        struk = open(StrukTransaksi.class, "idtrx", "1002", "enduser", "14012345678", "qty", "2", "harga", "10000");
        click(struk, R.id.simpan);
        assertFalse(new File(struk.getExternalFilesDir(null), "struk/T1002.pdf").exists());
        // Row 0 of the paper list is "58 mm".
        assertEquals("58 mm", ((ListView) dialog().findViewById(R.id.list)).getAdapter().getItem(0));
    }

    @Test
    public void printingStopsAtNoPrinterBluetoothOffAndNoAdapter() throws Exception {
        // No printer chosen: the print button asks for the Bluetooth permission where it is missing,
        // then lists the bonded printers and connects to none.
        BluetoothAdapter adapter = bluetooth(true);
        // Paper is stored and the printer is not, so each step below starts without a chosen
        // printer.
        prefs().edit().putString("kertasprinter", "58 mm").commit();
        StrukTransaksi struk = openTrx();
        String[] connect = {Manifest.permission.BLUETOOTH_CONNECT};
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(connect);
        click(struk, R.id.cetak);
        assertArrayEquals(connect, shadowOf(struk).getLastRequestedPermission().requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(connect);
        click(struk, R.id.cetak);
        ListView list = (ListView) dialog().findViewById(R.id.list);
        assertEquals(LABEL, list.getAdapter().getItem(0));
        // Listing the printers connects to none, so the activity still holds no socket.
        assertNull(struk.bluetoothSocket);

        // Saving with no printer: the one picked connects, then the receipt is saved and printed.
        click(struk, R.id.simpan);
        // The save opens its own printer list; the pick connects, and only then are the receipt
        // printed and the PDF saved.
        pick(0);
        assertTrue(printed(() -> struk.bluetoothSocket).contains("No. Trx  : 1001\n"));
        assertEquals("Struk disimpan: T1001.pdf", shadowOf(dialog()).getMessage().toString());

        // Bluetooth off: the request to turn it on; refused, the print cannot go on.
        shadowOf(adapter).setEnabled(false);
        click(struk, R.id.cetak);
        ShadowActivity.IntentForResult request = shadowOf(struk).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());
        // The app uses request code 1 for the enable request, and the result is sent back with
        // that code.
        assertEquals(1, request.requestCode);
        shadowOf(struk).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        settle();
        assertEquals("Bluetooth belum aktif, struk tidak bisa dicetak", shadowOf(dialog()).getMessage().toString());

        // No Bluetooth at all: each receipt's print button says so.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        // The printer is stored here, so the missing adapter is the only thing that stops each
        // print.
        printerStored();
        // Each receipt screen is opened with just enough data to show its print button.
        Activity[] screens = {openTrx(), open(StrukTransaksi2.class, "idtrx", "1", "harga", "6000"),
                open(StrukMutasi.class, "idmutasi", "2", "jumlah", "6000")};
        for (Activity screen : screens) {
            click(screen, R.id.cetak);
            assertEquals("Perangkat ini tidak mendukung Bluetooth", toast());
        }
    }
}
