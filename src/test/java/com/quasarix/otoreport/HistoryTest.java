/*
 * Checks the transaction history, balance movement history and receipt search screens for AG001
 * against the seeded server. Rows are read by building them through the adapter. Tapping a row
 * opens a PopupMenu, whose items choose() fires by ID. started() checks which screen was launched
 * and returns the row HashMap it got as "data", so receipt and detail screens can be checked for
 * the right record. The last test covers a session ended on the server, and a server URL where no
 * server answers.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.otoreport.anggacell.R;
import com.quasarix.otoreport.library.UserSession;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HistoryTest extends AppTest {

    static ListView list(Activity activity) {
        return (ListView) activity.findViewById(R.id.list);
    }

    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static void tap(ListView list, int position) {
        list.performItemClick(row(list, position), position, position);
        settle();
    }

    /**
     * The long-click listener is called directly without settle(), because the copy to the
     * clipboard happens synchronously.
     */
    static void longPress(ListView list, int position) {
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, position), position, position);
    }

    /**
     * An overload of AppTest.text for any View, so rows built by row() can be read.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static PopupMenu popup() {
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    static void choose(int item) {
        // findItem returns null for an item absent from this row's menu, so choosing it fails.
        shadowOf(popup()).getOnMenuItemClickListener().onMenuItemClick(popup().getMenu().findItem(item));
        settle();
    }

    static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The row map that the activity started last got as "data", after checking the screen. */
    static HashMap<String, String> started(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // This unchecked cast needs the extra to have been put as a HashMap<String, String>; it
        // returns null if the extra is absent.
        return (HashMap<String, String>) intent.getSerializableExtra("data");
    }

    static void pickDate(StrukActivity struk, int year, int month, int day) {
        // Clicking the date field opens a DatePickerDialog. Its month is zero-based, so 5 is June,
        // as the "4 Jun 2024" text below shows.
        click(struk, R.id.tanggal);
        DatePickerDialog picker = (DatePickerDialog) dialog();
        picker.updateDate(year, month, day);
        // The positive button delivers the picked date to the screen's listener.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    static List<String> column(List<HashMap<String, String>> rows, String key) {
        List<String> values = new ArrayList<String>();
        for (HashMap<String, String> row : rows) {
            // A row without the key adds null, so the result keeps one entry per row.
            values.add(row.get(key));
        }
        return values;
    }

    @Test
    public void transactionHistoryOpensDetailAndReceiptAndCopies() throws Exception {
        loginAs("AG001");
        HistoryTrxActivity history = openFromMenu(R.id.menutrx, HistoryTrxActivity.class);
        ListView list = list(history);
        // Newest first: five transactions and then a show-more entry whose idtrx is the literal
        // "showmore".
        assertEquals(List.of("1008", "1006", "1004", "1003", "1002", "showmore"), column(history.historyList, "idtrx"));

        // The tap opens the row's action menu, and each following choose() acts on that latest
        // popup.
        tap(list, 0);
        choose(R.id.copysn);
        assertEquals("GPVC-8877-6655", clipboard());
        choose(R.id.cetakstruk);
        // The receipt screen gets the whole row map, and notujuancp holds the destination number.
        assertEquals("081211110008", started(history, StrukTransaksi.class).get("notujuancp"));
        choose(R.id.lihatdetail);
        String detail = text(follow(history, DetailTransaksi.class), R.id.isi);
        // The detail joins labelled lines with newlines; contains() leaves room for lines before
        // and after these.
        assertTrue(detail, detail.contains("Produk: Google Play 20.000\nNomor tujuan: 081211110008\nJumlah: 2\nHarga: Rp 42,000"));

        // a failed transaction has neither receipt nor SN
        tap(list, 3);
        assertNull(popup().getMenu().findItem(R.id.cetakstruk));
        choose(R.id.copynomor);
        assertEquals("081711110003", clipboard());
        // A long press copies the destination number with no menu.
        longPress(list, 1);
        assertEquals("081211110006", clipboard());
    }

    @Test
    public void balanceMovementsOpenDetailAndReceipt() throws Exception {
        loginAs("AG001");
        HistoryMutasiActivity mutasi = openFromMenu(R.id.menumutasi, HistoryMutasiActivity.class);
        ListView list = list(mutasi);
        // The same paging as transactions: the five newest movements, then a showmore entry.
        assertEquals(List.of("7", "6", "5", "4", "3", "showmore"), column(mutasi.listData, "idmutasi"));
        // The list shows the signed raw amount, unlike the Rp format of the detail screen.
        assertEquals("-42000", text(row(list, 0), R.id.jumlah));

        tap(list, 0);
        choose(R.id.cetakstruk);
        HashMap<String, String> data = started(mutasi, StrukMutasi.class);
        assertEquals("Trx 1008 GP20 081211110008", data.get("keterangan"));
        // The movement receipt gets the raw, unformatted balance.
        assertEquals("500000", data.get("saldo"));
        tap(list, 1);
        choose(R.id.lihatdetail);
        // The detail formats amounts with Rp and commas, and shows the time as stored.
        assertEquals("ID mutasi: 6\nWaktu: 2024-06-05 16:00:00\nJumlah: Rp 214,500\nSaldo: Rp 542,000\nKeterangan: Deposit tiket D0002",
                text(follow(mutasi, DetailMutasi.class), R.id.isi));
    }

    @Test
    public void receiptSearchListsTheDaysTransactionsToTheNumber() throws Exception {
        loginAs("AG001");
        StrukActivity struk = openFromMenu(R.id.menustruk, StrukActivity.class);
        pickDate(struk, 2024, 5, 4);
        assertEquals("4 Jun 2024", text(struk, R.id.tanggal));
        type(struk, R.id.tujuan, "081211110006");
        click(struk, R.id.cari);

        // Results come in a dialog whose view is a ListView. Only the member's transaction to that
        // number on that day matches.
        ListView results = (ListView) shadowOf(dialog()).getView();
        assertEquals(1, results.getCount());
        longPress(results, 0);
        assertEquals("081211110006", clipboard());
        // A plain tap on a result opens the receipt for that transaction.
        results.performItemClick(row(results, 0), 0, 0);
        assertEquals("1006", started(struk, StrukTransaksi.class).get("idtrx"));
    }

    @Test
    public void receiptSearchNeedsBothFieldsFindsOnlyTheMembersOwnOfThatDayAndShowsAlerts() throws Exception {
        loginAs("AG001");
        StrukActivity struk = openFromMenu(R.id.menustruk, StrukActivity.class);
        type(struk, R.id.tujuan, "081211110004");
        // With no date picked the search is refused on the device, and no dialog opens.
        click(struk, R.id.cari);
        assertEquals("Semua kolom wajib diisi", toast());
        assertNull(dialog());

        pickDate(struk, 2024, 5, 3);
        AlertDialog picker = dialog();
        type(struk, R.id.tujuan, "");
        click(struk, R.id.cari);
        assertEquals("Semua kolom wajib diisi", toast());
        // The latest dialog is still the date picker, so no results dialog was shown.
        assertSame(picker, dialog());

        // AG002's transaction of that day, then the member's own of the next day
        for (String tujuan : new String[]{"081211110005", "081211110006"}) {
            type(struk, R.id.tujuan, tujuan);
            click(struk, R.id.cari);
            // An empty result shows the strukkosong message, and cari is enabled again afterwards
            // so the next search can run.
            assertEquals(struk.getString(R.string.strukkosong), shadowOf(dialog()).getMessage().toString());
        }
        assertTrue(struk.findViewById(R.id.cari).isEnabled());
        type(struk, R.id.tujuan, "081211110004");
        click(struk, R.id.cari);
        // items holds the rows found; only 1004 matches.
        assertEquals(List.of("1004"), column(struk.items, "idtrx"));

        struk.sendBroadcast(new Intent(struk.getPackageName() + ".updsts").setPackage(struk.getPackageName())
                .putExtra("act", "alert").putExtra("judul", "Info").putExtra("pesan", "Server sibuk"));
        settle();
        assertEquals("Server sibuk", shadowOf(dialog()).getMessage().toString());
        // The alert dialog is built on this activity, not on the application context.
        assertSame(struk, ((ContextWrapper) dialog().getContext()).getBaseContext());
    }

    @Test
    public void showMorePagesThroughBothHistories() throws Exception {
        loginAs("AG001");
        // Six transactions with later times than the seeded ones, ids 201 to 206.
        for (int i = 1; i <= 6; i++) {
            server.store.table("transaksi").put(new JSONObject().put("id", "20" + i).put("idmem", "AG001")
                    .put("waktu", "2024-06-07 10:0" + i + ":00").put("tujuan", "08570000000" + i).put("status", "20"));
        }
        HistoryTrxActivity history = openFromMenu(R.id.menutrx, HistoryTrxActivity.class);
        // Six new and six seeded rows make twelve. The first show-more at 5 loads five more and
        // moves show-more to 10; tapping it loads the last row, leaving 12 rows with no show-more.
        tap(list(history), 5);
        tap(list(history), 10);
        assertEquals(List.of("206", "205", "204", "203", "202", "201", "1008", "1006", "1004", "1003", "1002", "1001"),
                column(history.historyList, "idtrx"));
        assertEquals(12, list(history).getCount());

        HistoryMutasiActivity mutasi = openFromMenu(R.id.menumutasi, HistoryMutasiActivity.class);
        // Seven movements: a page of five, then the last two.
        tap(list(mutasi), 5);
        assertEquals(List.of("7", "6", "5", "4", "3", "2", "1"), column(mutasi.listData, "idmutasi"));
        // jenis travels with each row: G on the newest, T on the oldest.
        assertEquals("G", mutasi.listData.get(0).get("jenis"));
        assertEquals("T", mutasi.listData.get(6).get("jenis"));
    }

    @Test
    public void anEndedSessionLogsOutAndAnUnreachableServerIsSaid() throws Exception {
        loginAs("AG001");
        MainActivity main = startMain();
        // The token is removed after the main screen is up, so the failure comes from the history
        // request.
        server.store.tokens.remove("AG001");
        click(main, R.id.menutrx);
        HistoryTrxActivity history = follow(main, HistoryTrxActivity.class);
        assertEquals("Sesi Anda sudah berakhir, silakan login kembali", toast());
        assertTrue(follow(history, MainActivity.class).getIntent().getBooleanExtra("logout", false));
        assertTrue(history.isFinishing());
        // Following the logout intent into MainActivity also clears the local session.
        assertFalse(UserSession.getInstance(context()).isLoggedIn());

        loginAs("AG001");
        // This URL points at port 1 on the same host, where the test expects no server to answer,
        // so the request fails to connect.
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString("serverurl", "http://localhost:1").commit();
        HistoryMutasiActivity mutasi = openFromMenu(R.id.menumutasi, HistoryMutasiActivity.class);
        assertEquals("Server tidak bisa dihubungi", toast());
        // A failed connection leaves the list empty, without even a show-more entry.
        assertEquals(0, mutasi.listData.size());
    }
}
