/*
 * Exercises CsoActivity, HistoryInboxActivity and HistoryNewsActivity against the test server's
 * "cso", "inbox" and news data. Each screen loads its list from the server and sends what the user
 * types. Chat and inbox screens then poll on the main looper, which poll() advances by whole
 * seconds. Tests check both the activity's backing lists and the row views the adapter builds. A
 * row whose id is "showmore" loads older items when tapped. A screen asks for the password in
 * "setpassword" when one is set, and stops polling and logs out once the server no longer accepts
 * the session.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.otoreport.anggacell.R;
import com.quasarix.otoreport.library.UserSession;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

/** CSO chat, inbox and news. */
public class MessagesTest extends AppTest {

    static void poll(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Passes no view to reuse, so the row always reflects the adapter's current data rather than
     * an old drawing.
     */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static void clickRow(ListView list, int position) {
        // The position doubles as the row id, as the item-click listener receives them; settle
        // lets any load the tap starts complete.
        list.performItemClick(row(list, position), position, position);
        settle();
    }

    static String longPressCopies(ListView list, int position) {
        // Calls the long-click listener directly and reads item 0 of the primary clip; if nothing
        // was copied, reading the clip throws.
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, position), position, position);
        return ((ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    CsoActivity openCsoBehindPassword() throws Exception {
        loginAs("AG001");
        // The password is stored before the screen opens, so the CSO screen shows its password
        // gate first.
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString("setpassword", "rahasia").commit();
        return openFromMenu(R.id.menucso, CsoActivity.class);
    }

    static void enterPassword(String password) {
        AlertDialog gate = dialog();
        // The gate closes on any password. A wrong password opens a separate error dialog, which
        // callers then fetch with dialog().
        assertTrue(gate.isShowing());
        ((EditText) shadowOf(gate).getView()).setText(password);
        gate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(gate.isShowing());
    }

    static String last(ArrayList<HashMap<String, String>> list, String field) {
        // Newest messages sit at the end of the list, so this reads the latest one.
        return list.get(list.size() - 1).get(field);
    }

    void addServerMessage(String table, String pesan) throws Exception {
        // Writes a reply straight into the server table. If the screen were still polling, it
        // would pick this up, so the tests use it to prove polling stopped.
        server.store.table(table).put(new JSONObject().put("id", "99").put("idmem", "AG001").put("jenis", "outbox")
                .put("pesan", pesan).put("tgl", "2024-06-09 10:00:00").put("status", "20"));
    }

    @Test
    public void csoChatBehindThePasswordSendsPollsTheReplyShowsMoreCopiesAndBackStopsPolling() throws Exception {
        CsoActivity cso = openCsoBehindPassword();
        enterPassword("rahasia");
        ListView list = cso.findViewById(R.id.list);
        // Six rows: the "showmore" row at position 0 and five messages.
        assertEquals(6, list.getCount());
        assertEquals("showmore", cso.chatList.get(0).get("iddata"));
        assertEquals("Baik, terima kasih", last(cso.chatList, "pesan"));

        type(cso, R.id.textchat, "Deposit D0006 sudah saya transfer");
        cso.findViewById(R.id.kirim).performClick();
        // The message is added locally at once, timed "Baru saja", and the input is cleared before
        // the server answers. After settle the entry carries the server's id, 7.
        assertEquals("Deposit D0006 sudah saya transfer", last(cso.chatList, "pesan"));
        assertEquals("Baru saja", last(cso.chatList, "tgl"));
        assertEquals("", text(cso, R.id.textchat));
        settle();
        assertEquals("7", last(cso.chatList, "iddata"));
        JSONObject stored = server.store.find("cso", "id", "7");
        assertEquals("Deposit D0006 sudah saya transfer", stored.getString("pesan"));

        // Five seconds lets one poll fetch the server's automatic reply. The reply embeds the
        // message number and characters 11 to 16 of the stored "tgl", which is the HH:mm part of a
        // "yyyy-MM-dd HH:mm:ss" value.
        poll(5);
        assertEquals("outbox", last(cso.chatList, "jenis"));
        String reply = "Pesan #7 kami terima pukul " + stored.getString("tgl").substring(11, 16) + ", CSO segera membalas.";
        assertEquals(reply, last(cso.chatList, "pesan"));

        // Tapping showmore adds the one older message as row 0 and removes the showmore row, since
        // nothing older remains, so the count stays at 8.
        clickRow(list, 0);
        assertEquals(8, list.getCount());
        assertEquals("Selamat pagi, deposit saya belum masuk", cso.chatList.get(0).get("pesan"));

        // Row 7 is the last row, the server's reply. A long press copies its text and shows a
        // toast.
        assertEquals(reply, longPressCopies(list, 7));
        assertEquals("sudah dikopi", toast());

        // Leaving through kembali starts MainActivity. A server message added afterwards must not
        // appear even after 15 seconds, which proves polling stopped.
        click(cso, R.id.kembali);
        assertEquals(MainActivity.class.getName(), shadowOf(cso).getNextStartedActivity().getComponent().getClassName());
        addServerMessage("cso", "Balasan setelah kembali");
        poll(15);
        assertEquals(8, list.getCount());
    }

    @Test
    public void inboxCommandGetsItsReplyFromTheMembersDataWithoutAGateBeforeAPasswordIsSet() throws Exception {
        loginAs("AG001");
        // With the balance set to 123456, the server's reply to "SAL.1234" reads "Rp 123,456" with
        // comma grouping.
        server.store.member("AG001").put("saldo", 123456);
        HistoryInboxActivity inbox = openFromMenu(R.id.menuinbox, HistoryInboxActivity.class);
        // No password is set, so no gate dialog appears.
        assertNull(dialog());
        ListView list = inbox.findViewById(R.id.list);
        assertEquals("Trx X10 ke 081711110003 gagal, stok kosong", last(inbox.messageList, "pesan"));

        type(inbox, R.id.textchat, "SAL.1234");
        click(inbox, R.id.kirim);
        assertEquals("SAL.1234", last(inbox.messageList, "pesan"));
        poll(5);
        assertEquals("Saldo Anda Rp 123,456", last(inbox.messageList, "pesan"));
        assertEquals("Saldo Anda Rp 123,456", longPressCopies(list, list.getCount() - 1));

        click(inbox, R.id.kembali);
        addServerMessage("inbox", "Setelah kembali");
        poll(15);
        assertEquals("Saldo Anda Rp 123,456", last(inbox.messageList, "pesan"));
    }

    @Test
    public void newsListShowsTheServedPicturesPagesAndOpensTheDetail() throws Exception {
        loginAs("AG001");
        HistoryNewsActivity news = openFromMenu(R.id.menuberita, HistoryNewsActivity.class);
        ListView list = news.findViewById(R.id.list);
        assertEquals(6, list.getCount());
        assertEquals("Libur nasional", news.dataList.get(0).get("judul"));
        assertEquals("showmore", news.dataList.get(5).get("idnews"));

        ImageView picture = row(list, 2).findViewById(R.id.img);
        settle();
        assertEquals("game.png", news.dataList.get(2).get("img"));
        assertEquals(48, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());

        // A row reused for a news item without a picture before its picture arrives stays empty.
        ArrayList<Runnable> later = new ArrayList<>();
        // Image loads are queued instead of run. Row 2's view is reused for row 0, which has no
        // picture, before the queued load runs. The late bitmap must not land on the reused view.
        // Immediate execution is restored afterwards for the rest of the test.
        ShadowPausedAsyncTask.overrideExecutor(later::add);
        View reused = list.getAdapter().getView(2, null, list);
        list.getAdapter().getView(0, reused, list);
        later.forEach(Runnable::run);
        settle();
        assertNull(((BitmapDrawable) ((ImageView) reused.findViewById(R.id.img)).getDrawable()).getBitmap());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        // In the news list the showmore row is last, at position 5. Tapping it loads the next
        // page, and position 5 then holds a news item whose "isicrop" is a shortened body; tapping
        // that item opens DetailNews with the full text.
        clickRow(list, 5);
        assertEquals(6, list.getCount());
        assertEquals("Promo pulsa Juni", news.dataList.get(5).get("judul"));
        assertEquals("Dapatkan potongan harga pulsa Telkomsel...", news.dataList.get(5).get("isicrop"));

        clickRow(list, 5);
        DetailNews detail = follow(news, DetailNews.class);
        assertEquals("Promo pulsa Juni", text(detail, R.id.judul));
        assertEquals("Dapatkan potongan harga pulsa Telkomsel semua nominal selama bulan Juni.", text(detail, R.id.isi));
    }

    @Test
    public void emptyMessageIsRefusedOnBothScreens() throws Exception {
        loginAs("AG001");
        CsoActivity cso = openFromMenu(R.id.menucso, CsoActivity.class);
        click(cso, R.id.kirim);
        assertEquals("Semua kolom wajib diisi", toast());
        // Neither list nor server table grows: the chat list keeps its five messages plus
        // showmore, and the table keeps its six rows.
        assertEquals(6, cso.chatList.size());
        assertEquals(6, server.store.table("cso").length());

        HistoryInboxActivity inbox = openFromMenu(R.id.menuinbox, HistoryInboxActivity.class);
        click(inbox, R.id.kirim);
        assertEquals("Semua kolom wajib diisi", toast());
        assertEquals(6, inbox.messageList.size());
        assertEquals(6, server.store.table("inbox").length());
    }

    @Test
    public void showMoreAfterNewMessagesBringsEachOlderMessageOnceAndEndsWithoutTheRow() throws Exception {
        loginAs("AG001");
        HistoryInboxActivity inbox = openFromMenu(R.id.menuinbox, HistoryInboxActivity.class);
        // Three commands, each answered after a poll, add six messages to the five loaded messages
        // and the showmore row.
        for (int sent = 0; sent < 3; sent++) {
            type(inbox, R.id.textchat, "SAL.1234");
            click(inbox, R.id.kirim);
            poll(5);
        }
        ListView list = inbox.findViewById(R.id.list);
        clickRow(list, 0);

        // Showmore yields ids 1 to 12 in order, each once, with no showmore row left. A further
        // poll adds nothing, so polling never refetches what showmore loaded.
        assertEquals(12, list.getCount());
        for (int i = 0; i < 12; i++) {
            assertEquals(String.valueOf(i + 1), inbox.messageList.get(i).get("iddata"));
        }
        poll(5);
        assertEquals(12, list.getCount());
    }

    @Test
    public void wrongPasswordOffersRetryAndAnEndedSessionStopsPollingAndLogsOut() throws Exception {
        CsoActivity cso = openCsoBehindPassword();
        enterPassword("salah");
        AlertDialog error = dialog();
        assertEquals("Password salah", shadowOf(error).getMessage().toString());
        error.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        enterPassword("rahasia");

        // With the member's token removed, the next poll fails the session check and isRunning
        // turns false. The dialog's positive button then logs out, restarts MainActivity with
        // "keluar" and finishes the screen.
        server.store.tokens.remove("AG001");
        poll(5);
        assertFalse(cso.isRunning);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(UserSession.getInstance(cso).isLoggedIn());
        Intent restart = shadowOf(cso).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("keluar", false));
        assertTrue(cso.isFinishing());
    }

    @Test
    public void sendThatCannotReachTheServerIsMarkedFailed() throws Exception {
        loginAs("AG001");
        HistoryInboxActivity inbox = openFromMenu(R.id.menuinbox, HistoryInboxActivity.class);
        // Changed after the screen loaded, "serverurl" now points at a port with no listener, so
        // the send fails. A toast appears, the local entry gets status "9" and its row shows
        // layoutfailed.
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString("serverurl", "http://localhost:1").commit();
        type(inbox, R.id.textchat, "SAL.1234");
        click(inbox, R.id.kirim);
        assertEquals("Server tidak bisa dihubungi", toast());
        assertEquals("9", last(inbox.messageList, "status"));
        ListView list = inbox.findViewById(R.id.list);
        assertEquals(View.VISIBLE, row(list, list.getCount() - 1).findViewById(R.id.layoutfailed).getVisibility());
    }
}
