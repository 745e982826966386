/*
 * Exercises agent registration, the downline list, downline transactions and the new-member
 * application form against the seeded server, mostly as member AG001. The helpers work on a
 * screen's R.id.list: row() builds a row straight from the adapter so its text can be read without
 * layout, and tap() clicks that row and settles so any request it starts has been answered. send()
 * fills a form in the order of the activity's FIELDS array and presses kirim. alert() sends the
 * app's status broadcast with an alert payload, to check when a screen shows such alerts as a
 * dialog.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.otoreport.anggacell.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** Registering an agent, the downline lists, a new member's application. */
public class DownlineTest extends AppTest {

    static ListView list(Activity screen) {
        return (ListView) screen.findViewById(R.id.list);
    }

    static View row(Activity screen, int position) {
        // With a null convertView each call inflates a fresh row, so reads always reflect the
        // adapter's current data.
        ListView list = list(screen);
        return list.getAdapter().getView(position, null, list);
    }

    static String rowText(Activity screen, int position, int id) {
        return ((TextView) row(screen, position).findViewById(id)).getText().toString();
    }

    static void tap(Activity screen, int position) {
        list(screen).performItemClick(row(screen, position), position, position);
        settle();
    }

    /** Fills the form's fields and sends it. */
    static void send(Activity screen, int[] fields, String... values) {
        // The loop walks fields, so extra values are ignored and too few values throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i++) {
            type(screen, fields[i], values[i]);
        }
        click(screen, R.id.kirim);
    }

    static void pressOk() {
        // This throws NullPointerException if no dialog has been shown. The button's listener runs
        // synchronously, and settle() delivers what it posted.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    static String dialogMessage() {
        return shadowOf(dialog()).getMessage().toString();
    }

    static Intent started(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    static void alert() {
        // The action is the package name plus .updsts, and setPackage limits delivery to the app's
        // own receivers.
        context().sendBroadcast(new Intent(context().getPackageName() + ".updsts").setPackage(context().getPackageName())
                .putExtra("act", "alert").putExtra("judul", "Info").putExtra("pesan", "Server sibuk"));
        settle();
    }

    /**
     * Opens a screen directly, skipping the menu. A null search1 or search2 is put as a null
     * extra.
     */
    static <T extends Activity> T open(Class<T> screen, String search1, String search2) {
        T opened = Robolectric.buildActivity(screen, new Intent(context(), screen).putExtra("search1", search1)
                .putExtra("search2", search2)).setup().get();
        settle();
        return opened;
    }

    @Test
    public void registeringAnAgentAddsADownlineAndAReply() throws Exception {
        loginAs("AG001");
        DaftarkanAgenActivity agen = openFromMenu(R.id.menuagen, DaftarkanAgenActivity.class);
        // The seed gives AG001 two agent replies before anything is sent.
        assertEquals(2, list(agen).getCount());
        // tambahagen only reveals the hidden form; nothing is sent yet.
        click(agen, R.id.tambahagen);
        assertEquals(View.VISIBLE, agen.findViewById(R.id.layoutform).getVisibility());
        // Values follow the FIELDS order, and the last one is the markup, checked below as the
        // integer 20.
        send(agen, DaftarkanAgenActivity.FIELDS, "Rudi Hartono", "Jl. Sawo 1, Bandung", "081200001111", "20");

        // The server gives the new member ID AG009 and records the sender as its upline.
        JSONObject added = server.store.member("AG009");
        assertEquals("AG001", added.getString("upline"));
        assertEquals(20, added.getInt("markup"));
        assertEquals("Agen Rudi Hartono terdaftar dengan ID AG009", toast());
        // The reply goes on top: the count rises from 2 to 3 and row 0 is the newest. A successful
        // send also hides the form and empties its fields.
        assertEquals(3, list(agen).getCount());
        assertEquals("Agen Rudi Hartono terdaftar dengan ID AG009", rowText(agen, 0, R.id.pesan));
        assertEquals("Berhasil", rowText(agen, 0, R.id.status));
        assertEquals(View.GONE, agen.findViewById(R.id.layoutform).getVisibility());
        assertEquals("", text(agen, R.id.nama));
    }

    @Test
    public void agentFormRefusesEmptyFieldsNegativeMarkupAndATakenPhone() throws Exception {
        loginAs("AG001");
        DaftarkanAgenActivity agen = open(DaftarkanAgenActivity.class, null, null);
        click(agen, R.id.tambahagen);
        // Counted before any send, so each refused attempt can be shown to add no member.
        int members = server.store.rows("members").size();
        // Before this screen has sent anything, the alert broadcast shows no dialog; compare the
        // same broadcast at the end.
        alert();
        assertNull(dialog());

        // An empty address is refused on the device with a toast, and no request reaches the
        // server.
        send(agen, DaftarkanAgenActivity.FIELDS, "Rudi", "", "081200001111", "20");
        assertEquals("Semua kolom wajib diisi", toast());
        send(agen, DaftarkanAgenActivity.FIELDS, "Rudi", "Jl. Sawo 1", "081200001111", "-5");
        assertEquals("Markup tidak boleh kurang dari nol", toast());
        // A lone "-" gets the same toast as -5, so a markup that doesn't parse as a number is
        // refused like a negative one.
        send(agen, DaftarkanAgenActivity.FIELDS, "Rudi", "Jl. Sawo 1", "081200001111", "-");
        assertEquals("Markup tidak boleh kurang dari nol", toast());
        assertEquals(members, server.store.rows("members").size());

        // The phone of AG002: the server refuses and keeps the refusal as a failed reply.
        send(agen, DaftarkanAgenActivity.FIELDS, "Rudi", "Jl. Sawo 1", "081298765432", "5");
        assertEquals(members, server.store.rows("members").size());
        assertEquals("Agen Rudi gagal didaftarkan: nomor HP 081298765432 sudah terdaftar", toast());
        // A refusal from the server still adds a reply row with status Gagal, and the form stays
        // visible.
        assertEquals(3, list(agen).getCount());
        assertEquals("Gagal", rowText(agen, 0, R.id.status));
        assertEquals(View.VISIBLE, agen.findViewById(R.id.layoutform).getVisibility());

        // Once the member has sent, server alerts show.
        alert();
        assertEquals("Server sibuk", dialogMessage());
    }

    @Test
    public void agentRepliesPageAndCopy() throws Exception {
        loginAs("AG001");
        // Five replies with ids 3 to 7 join the two seeded ones, seven in all. The first page
        // shows five of them plus a show-more row, hence six rows.
        for (int i = 3; i <= 7; i++) {
            server.store.table("agen").put(new JSONObject().put("id", "" + i).put("idmem", "AG001")
                    .put("pesan", "Balasan " + i).put("tanggal", "Server | 2024-06-0" + i).put("status", "20"));
        }
        DaftarkanAgenActivity agen = openFromMenu(R.id.menuagen, DaftarkanAgenActivity.class);
        assertEquals(6, list(agen).getCount());
        assertEquals("Balasan 7", rowText(agen, 0, R.id.pesan));
        assertEquals("Tampilkan lagi", rowText(agen, 5, R.id.status));
        // Tapping show-more swaps that row for the two remaining older replies: 5 + 2 = 7 rows,
        // with no show-more row left.
        tap(agen, 5);
        assertEquals(7, list(agen).getCount());
        assertEquals("Agen Joko Susilo terdaftar dengan ID AG006", rowText(agen, 6, R.id.pesan));

        // The long-click listener is called directly. Row 1 is reply 6, and its message text goes
        // to the clipboard.
        list(agen).getOnItemLongClickListener().onItemLongClick(list(agen), row(agen, 1), 1, 1);
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Balasan 6", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Pesan berhasil dikopi", toast());
    }

    @Test
    public void downlinesPageAndOpenADownlinesOwnList() throws Exception {
        loginAs("AG001");
        ListDownlineActivity downlines = openFromMenu(R.id.menudownline, ListDownlineActivity.class);
        // Five downlines plus the show-more entry.
        assertEquals(6, downlines.dataList.size());
        assertEquals("AG008", rowText(downlines, 0, R.id.kodereseller));
        // The balance is shown with an Rp prefix and a comma thousands separator.
        assertEquals("Rp 88,000", rowText(downlines, 0, R.id.saldo));
        assertEquals("Aktif", rowText(downlines, 0, R.id.status));
        assertEquals("Nonaktif", rowText(downlines, 1, R.id.status));
        assertEquals("Tampilkan lagi", rowText(downlines, 5, R.id.showmore));
        // The size stays 6 because the show-more entry at position 5 is replaced by the one
        // remaining downline, AG002.
        tap(downlines, 5);
        assertEquals(6, downlines.dataList.size());
        assertEquals("AG002", rowText(downlines, 5, R.id.kodereseller));
        // This column counts that member's own downlines: AG002 has one.
        assertEquals("1", rowText(downlines, 5, R.id.downline));

        // Row 4 has no downlines, so the tap only shows a toast and starts nothing. Row 5 (AG002)
        // opens a nested list.
        tap(downlines, 4);
        assertEquals("Member ini tidak punya downline", toast());
        assertNull(started(downlines));
        tap(downlines, 5);
        ListDownlineActivity own = follow(downlines, ListDownlineActivity.class);
        // The nested screen receives search1 in the kode=<member ID> form, the same form open()
        // uses to ask for another member's tree.
        assertEquals("kode=AG002", own.getIntent().getStringExtra("search1"));
        assertEquals(1, own.dataList.size());
        assertEquals("Rina Kartika", rowText(own, 0, R.id.nama));
    }

    @Test
    public void downlineListRefusesAnotherMembersTreeAndLogsOutAnEndedSession() throws Exception {
        loginAs("AG002");
        // AG003 is not under AG002, so the server refuses and the list stays empty.
        ListDownlineActivity other = open(ListDownlineActivity.class, "kode=AG003", "dwn");
        assertEquals("Member AG003 bukan downline Anda", toast());
        assertTrue(other.dataList.isEmpty());

        // Removing the token only on the server ends the session; the app learns of it from the
        // next response.
        server.store.tokens.remove("AG002");
        ListDownlineActivity ended = open(ListDownlineActivity.class, null, null);
        assertEquals("Sesi Anda sudah berakhir, silakan login kembali", toast());
        // The response both starts a screen with logout=true and finishes this one.
        assertTrue(started(ended).getBooleanExtra("logout", false));
        assertTrue(ended.isFinishing());
    }

    @Test
    public void downlineTransactionsShowTheirFiguresAndDrill() throws Exception {
        loginAs("AG001");
        TransaksiDownlineActivity trx = openFromMenu(R.id.menutrxdownline, TransaksiDownlineActivity.class);
        // Status shows the downline's transaction count and their total in Rp.
        assertEquals("AG003", rowText(trx, 4, R.id.kodereseller));
        assertEquals("1 transaksi, Rp 11,000", rowText(trx, 4, R.id.status));
        assertEquals("0 transaksi, Rp 0", rowText(trx, 3, R.id.status));
        // Position 5 is the show-more row. After the tap it holds the next downline, with one
        // transaction of Rp 6,000.
        tap(trx, 5);
        assertEquals("1 transaksi, Rp 6,000", rowText(trx, 5, R.id.status));
        // Row 3 has no downlines, so only a toast appears.
        tap(trx, 3);
        assertEquals("Member ini tidak punya downline", toast());
        // The member now at row 5 has downlines, so the tap opens a nested screen whose first row
        // is AG004.
        tap(trx, 5);
        TransaksiDownlineActivity own = follow(trx, TransaksiDownlineActivity.class);
        assertEquals("AG004", rowText(own, 0, R.id.kodereseller));
        // kembali starts MainActivity instead of only closing the screen.
        click(own, R.id.kembali);
        assertEquals(MainActivity.class.getName(), started(own).getComponent().getClassName());
    }

    @Test
    public void downlineTransactionDialogsGoHomeOrLogOut() throws Exception {
        loginAs("AG002");
        TransaksiDownlineActivity refused = open(TransaksiDownlineActivity.class, "kode=AG001", "dwn");
        // On this screen the server's refusals come as a dialog, not a toast.
        assertEquals("Member AG001 bukan downline Anda", dialogMessage());
        // The negative button only dismisses the dialog and starts no screen.
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertNull(started(refused));
        alert();
        assertEquals("Server sibuk", dialogMessage());
        refused = open(TransaksiDownlineActivity.class, "kode=AG001", "dwn");
        // OK on a refusal goes home without the logout flag. After the session ends below, OK goes
        // home with logout=true.
        pressOk();
        Intent home = started(refused);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertFalse(home.getBooleanExtra("logout", false));

        server.store.tokens.remove("AG002");
        TransaksiDownlineActivity ended = open(TransaksiDownlineActivity.class, null, null);
        assertEquals("Sesi Anda sudah berakhir, silakan login kembali", dialogMessage());
        pressOk();
        assertTrue(started(ended).getBooleanExtra("logout", false));
    }

    @Test
    public void newMemberApplicationIsRecorded() throws Exception {
        loginAs("AG001");
        PendaftaranActivity daftar = openFromMenu(R.id.menupendaftaran, PendaftaranActivity.class);
        // The application is stored in pendaftar under the sending member's ID; it is not created
        // as a member.
        send(daftar, PendaftaranActivity.FIELDS, "Lina Marlina", "Jl. Teratai 8, Bandung", "081266667777");

        List<JSONObject> applicants = server.store.rows("pendaftar");
        assertEquals(1, applicants.size());
        assertEquals("Lina Marlina", applicants.get(0).getString("nama"));
        assertEquals("081266667777", applicants.get(0).getString("hp"));
        assertEquals("AG001", applicants.get(0).getString("idmem"));
        assertEquals("Pendaftaran Lina Marlina diterima, menunggu verifikasi admin", dialogMessage());
        // Success shows a dialog and empties the form.
        assertEquals("", text(daftar, R.id.daftarNama));
    }

    @Test
    public void newMemberApplicationRefusals() throws Exception {
        loginAs("AG001");
        PendaftaranActivity daftar = openFromMenu(R.id.menupendaftaran, PendaftaranActivity.class);
        // An empty phone is refused on the device with a toast, so there is no dialog and no
        // request.
        send(daftar, PendaftaranActivity.FIELDS, "Lina", "Jl. Teratai 8", "");
        assertEquals("Semua kolom wajib diisi", toast());
        assertNull(dialog());

        // The server already has this phone, so it refuses. OK only closes the dialog and nothing
        // is stored.
        send(daftar, PendaftaranActivity.FIELDS, "Lina", "Jl. Teratai 8", "081234567890");
        AlertDialog refused = dialog();
        assertEquals("Nomor HP 081234567890 sudah terdaftar", dialogMessage());
        pressOk();
        assertFalse(refused.isShowing());
        assertNull(started(daftar));
        assertTrue(server.store.rows("pendaftar").isEmpty());

        server.store.tokens.remove("AG001");
        // The form still holds the same values. With the token gone, the server's reply is now the
        // session-ended one, and OK logs out.
        click(daftar, R.id.kirim);
        assertEquals("Sesi Anda sudah berakhir, silakan login kembali", dialogMessage());
        pressOk();
        assertTrue(started(daftar).getBooleanExtra("logout", false));
    }
}
