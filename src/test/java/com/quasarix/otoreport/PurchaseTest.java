/*
 * Walks the purchase flow from the menu: categories, then IsiPulsaActivity for the destination,
 * then PilihProdukActivity, optionally QtyActivity and EndUserActivity, then IsiPulsaGo, which
 * sends the order and shows the server's result dialog. From that dialog the flow goes on to
 * StrukTransaksi2 or back to IsiPulsaActivity. Each screen is reached through the intent the
 * previous one started, via follow. Outcomes are checked in the server's store: the member balance
 * and the "transaksi" and "mutasi" tables. AG001 starts with 500000, AG005 with 1000 and
 * "transaksi" with 8 rows. The tests also cover PriceListActivity's operator filter, the password
 * gate on IsiPulsaGo and list load failures.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.otoreport.anggacell.R;
import com.quasarix.otoreport.library.UserSession;

import org.json.JSONObject;
import org.junit.Test;

import java.util.HashMap;

/** Buying credit (categories, destination, products, quantity, end-user ID, password, result) and the price list. */
public class PurchaseTest extends AppTest {

    /** Taps the row as the user does: the row's view goes to the list's item-click listener. */
    static void tap(Activity activity, int position) {
        ListView list = (ListView) activity.findViewById(R.id.list);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        settle();
    }

    static String row(Activity activity, int position, int view) {
        ListView list = (ListView) activity.findViewById(R.id.list);
        // Builds a fresh view for the position and reads the text of one TextView in it.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(view)).getText().toString();
    }

    /** From the menu to the product list of category (row of the category list) for destination. */
    static PilihProdukActivity products(int category, String tujuan) {
        // category is a row position in the category list, not a code. The tests later see jenis
        // "PULSA" after row 0 and "GAME" after row 3.
        PilihKategoriActivity kategori = openFromMenu(R.id.menupulsa, PilihKategoriActivity.class);
        tap(kategori, category);
        IsiPulsaActivity isi = follow(kategori, IsiPulsaActivity.class);
        type(isi, R.id.tujuankirim, tujuan);
        click(isi, R.id.lanjut);
        return follow(isi, PilihProdukActivity.class);
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        settle();
    }

    static IsiPulsaGo send(IsiPulsaGo go) {
        click(go, R.id.kirim);
        return go;
    }

    long saldo(String idmem) throws Exception {
        // Read from the server's store, so it shows what the server actually debited.
        return server.store.member(idmem).getLong("saldo");
    }

    int transactions() throws Exception {
        // The newest transaction is at index transactions() - 1.
        return server.store.table("transaksi").length();
    }

    @Test
    public void buyingCreditDebitsTheBalanceAndRecordsTheTransaction() throws Exception {
        loginAs("AG001");
        PilihProdukActivity produk = products(0, "081255550001");
        assertEquals("S10", row(produk, 1, R.id.iddata));
        // S10 sells for 11000, so a successful purchase leaves 500000 - 11000 = 489000.
        assertEquals("Rp 11,000", row(produk, 1, R.id.hargajual));
        tap(produk, 1);
        IsiPulsaGo go = follow(produk, IsiPulsaGo.class);
        assertTrue(text(go, R.id.keterangan).contains("Telkomsel 10.000 (S10)"));
        assertTrue(text(go, R.id.keterangan).contains("Total: Rp 11,000"));

        send(go);
        AlertDialog result = dialog();
        assertTrue(shadowOf(result).getMessage().toString().contains("sukses"));
        assertEquals(489000, saldo("AG001"));
        JSONObject trx = server.store.rows("transaksi").get(transactions() - 1);
        assertEquals("AG001", trx.getString("idmem"));
        assertEquals("S10", trx.getString("kodeproduk"));
        assertEquals("081255550001", trx.getString("tujuan"));
        assertEquals(11000, trx.getLong("harga"));
        // The balance mutation notes "Trx", the transaction id, the product and the destination,
        // tying the movement to the transaction.
        assertEquals("Trx " + trx.getString("id") + " S10 081255550001",
                server.store.rows("mutasi").get(server.store.table("mutasi").length() - 1).getString("keterangan"));

        // The receipt gets the transaction as the server answered it.
        press(result, AlertDialog.BUTTON_POSITIVE);
        // The positive button opens StrukTransaksi2 with a HashMap under "data" holding the
        // server's id, sn and price as strings.
        Intent struk = shadowOf(go).getNextStartedActivity();
        assertEquals(StrukTransaksi2.class.getName(), struk.getComponent().getClassName());
        HashMap<?, ?> data = (HashMap<?, ?>) struk.getSerializableExtra("data");
        assertEquals(trx.getString("id"), data.get("idtrx"));
        assertEquals(trx.getString("sn"), data.get("sn"));
        assertEquals("11000", data.get("harga"));
    }

    /** GAME's bundle asks quantity and end-user ID: the code travels under the key "" through both screens. */
    @Test
    public void quantityAndEndUserScreensCarryTheProductToThePurchase() throws Exception {
        loginAs("AG001");
        PilihProdukActivity produk = products(3, "081255550002");
        assertEquals("FFB", row(produk, 2, R.id.iddata));
        tap(produk, 2);
        QtyActivity qty = follow(produk, QtyActivity.class);
        // Typing "." and then "1500" ends as "1,500", so the field groups thousands. An empty
        // field is then refused with R.string.semuawajibdiisi.
        type(qty, R.id.jumlah, ".");
        type(qty, R.id.jumlah, "1500");
        assertEquals("1,500", text(qty, R.id.jumlah));
        type(qty, R.id.jumlah, "");
        click(qty, R.id.lanjut);
        assertEquals(context().getString(R.string.semuawajibdiisi), toast());
        type(qty, R.id.jumlah, "3");
        click(qty, R.id.lanjut);
        EndUserActivity endUser = follow(qty, EndUserActivity.class);
        type(endUser, R.id.tujuanenduser, "PLAYER77");
        click(endUser, R.id.lanjut);
        IsiPulsaGo go = follow(endUser, IsiPulsaGo.class);
        assertTrue(text(go, R.id.keterangan).contains("Free Fire Bundle Voucher (FFB)"));
        // The order totals 15000 for quantity 3, and the balance drops from 500000 to 485000.
        assertTrue(text(go, R.id.keterangan).contains("Total: Rp 15,000"));

        send(go);
        JSONObject trx = server.store.rows("transaksi").get(transactions() - 1);
        assertEquals("FFB", trx.getString("kodeproduk"));
        assertEquals(3, trx.getInt("qty"));
        assertEquals("PLAYER77", trx.getString("enduser"));
        assertEquals(15000, trx.getLong("harga"));
        assertEquals(485000, saldo("AG001"));

        // "Beli lagi" starts over at the destination of the same category.
        press(dialog(), AlertDialog.BUTTON_NEGATIVE);
        IsiPulsaActivity again = follow(go, IsiPulsaActivity.class);
        assertEquals("GAME", again.jenis);
    }

    @Test
    public void priceListOperatorFiltersTheProducts() throws Exception {
        loginAs("AG001");
        PriceListActivity harga = openFromMenu(R.id.menuharga, PriceListActivity.class);
        Spinner spinner = (Spinner) harga.findViewById(R.id.operator);
        // Seven operator entries. Position 0 lists all 10 products, position 3 only I10 (shown as
        // Close), and position 1 shows three products.
        assertEquals(7, spinner.getCount());
        assertEquals("Indosat", spinner.getItemAtPosition(3).toString());

        spinner.setSelection(0);
        settle();
        assertEquals(10, harga.listView.getCount());
        spinner.setSelection(3);
        settle();
        assertEquals(1, harga.listView.getCount());
        assertEquals("I10", row(harga, 0, R.id.iddata));
        assertEquals("Indosat - Indosat 10.000", row(harga, 0, R.id.keterangan));
        assertEquals("Close", row(harga, 0, R.id.status));
        spinner.setSelection(1);
        settle();
        assertEquals(3, harga.listView.getCount());
        assertEquals("Rp 15,000", row(harga, 2, R.id.hargajual));
        assertEquals("Open", row(harga, 2, R.id.status));
    }

    @Test
    public void shortDestinationAndClosedProductsGoNoFurther() throws Exception {
        loginAs("AG001");
        PilihKategoriActivity kategori = openFromMenu(R.id.menupulsa, PilihKategoriActivity.class);
        tap(kategori, 0);
        IsiPulsaActivity isi = follow(kategori, IsiPulsaActivity.class);
        // Four digits are refused with a toast and nothing starts, while five digits are accepted.
        type(isi, R.id.tujuankirim, "0812");
        click(isi, R.id.lanjut);
        assertEquals(context().getString(R.string.plsisinotujuanpulsa), toast());
        assertNull(shadowOf(isi).getNextStartedActivity());

        type(isi, R.id.tujuankirim, "08123");
        click(isi, R.id.lanjut);
        PilihProdukActivity produk = follow(isi, PilihProdukActivity.class);
        tap(produk, 2); // X10: out of stock
        assertEquals("Stok kosong", toast());
        tap(produk, 3); // I10: its operator is down
        assertEquals("Gangguan", toast());
        // Neither closed product starts IsiPulsaGo; each shows its own reason as a toast instead.
        assertNull(shadowOf(produk).getNextStartedActivity());
    }

    @Test
    public void serverRefusesAClosedProductAndTooLittleBalance() throws Exception {
        loginAs("AG001");
        PilihProdukActivity produk = products(0, "081255550003");
        tap(produk, 0);
        IsiPulsaGo go = follow(produk, IsiPulsaGo.class);
        // S5 is marked empty on the server after the app listed it, so only the server can refuse
        // it. The balance and the 8 transactions stay unchanged, and the dialog leads back to
        // IsiPulsaActivity for "PULSA".
        server.store.find("produk", "kode", "S5").put("kosong", "1");
        send(go);
        assertTrue(shadowOf(dialog()).getMessage().toString().contains("tidak bisa dibeli: Stok kosong"));
        assertEquals(500000, saldo("AG001"));
        assertEquals(8, transactions());
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("PULSA", follow(go, IsiPulsaActivity.class).jenis);

        // AG005 holds 1000 and S10 costs 11000, so the server refuses with "Saldo tidak cukup" and
        // records and debits nothing.
        loginAs("AG005");
        produk = products(0, "081255550004");
        tap(produk, 1);
        go = send(follow(produk, IsiPulsaGo.class));
        assertTrue(shadowOf(dialog()).getMessage().toString().startsWith("Saldo tidak cukup"));
        assertEquals(1000, saldo("AG005"));
        assertEquals(8, transactions());
    }

    /**
     * Unlike the version in MessagesTest, this does not assert the gate's visibility. Here the
     * gate is the one IsiPulsaGo shows when a password is set.
     */
    static void enterPassword(String password) {
        AlertDialog gate = dialog();
        ((EditText) shadowOf(gate).getView()).setText(password);
        press(gate, AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void wrongPasswordOffersRetryAndCancelLogsOut() throws Exception {
        loginAs("AG001");
        // Stored before the flow starts, so IsiPulsaGo shows the password gate as soon as it
        // opens.
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString("setpassword", "rahasia").commit();
        PilihProdukActivity produk = products(0, "081255550005");
        tap(produk, 0);
        IsiPulsaGo go = follow(produk, IsiPulsaGo.class);
        enterPassword("salah");
        assertEquals(context().getString(R.string.passwordsalah), shadowOf(dialog()).getMessage().toString());
        // The negative button allows a retry. With the right password the gate closes, and the S5
        // purchase takes 6000: 500000 - 6000 = 494000.
        press(dialog(), AlertDialog.BUTTON_NEGATIVE);
        enterPassword("rahasia");
        assertFalse(dialog().isShowing());
        send(go);
        assertEquals(494000, saldo("AG001"));

        tap(produk, 0);
        go = follow(produk, IsiPulsaGo.class);
        enterPassword("salah lagi");
        // After a second wrong password, the error dialog's positive button logs out, finishes
        // IsiPulsaGo and restarts MainActivity with "keluar".
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertFalse(UserSession.getInstance(context()).isLoggedIn());
        assertTrue(go.isFinishing());
        Intent restart = shadowOf(go).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("keluar", false));
    }

    @Test
    public void listFailuresLeadHomeOrLogOut() throws Exception {
        loginAs("AG001");
        MainActivity main = startMain();
        // Without the token, the category list load fails with a session message, and its button
        // returns to MainActivity with "logout" set.
        server.store.tokens.remove("AG001");
        click(main, R.id.menupulsa);
        PilihKategoriActivity kategori = follow(main, PilihKategoriActivity.class);
        assertTrue(shadowOf(dialog()).getMessage().toString().contains("Sesi"));
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(follow(kategori, MainActivity.class).getIntent().getBooleanExtra("logout", false));

        loginAs("AG001");
        // With the server stopped, the price list shows R.string.gagalkoneksi, and its button
        // returns home without "logout", so the session is kept.
        server.stop();
        PriceListActivity harga = openFromMenu(R.id.menuharga, PriceListActivity.class);
        assertEquals(context().getString(R.string.gagalkoneksi), shadowOf(dialog()).getMessage().toString());
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertFalse(follow(harga, MainActivity.class).getIntent().getBooleanExtra("logout", false));
    }
}
