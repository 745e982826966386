/*
 * Drives the account, transfer and deposit screens under Robolectric. Each test checks both what
 * the screens show and what server.store holds afterwards. The static helpers read and tap list
 * rows, press dialog buttons, and read the clipboard and dialog messages, calling settle() after
 * each action before the next assertion. Each test logs in a member first. The transfer-password
 * tests also store a setpassword preference before opening the screen, so the password gate is
 * raised.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.otoreport.anggacell.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** Account info, balance transfer and deposit tickets, and their refusals. */
public class AkunSaldoTest extends AppTest {

    static ListView list(Activity activity) {
        ListView list = (ListView) activity.findViewById(R.id.list);
        // populateItems lays out the rows under Robolectric so that getChildAt finds them. It runs
        // on every lookup, so rows added by a later page are present too.
        shadowOf(list).populateItems();
        return list;
    }

    static String rowText(Activity activity, int position, int id) {
        return ((TextView) list(activity).getChildAt(position).findViewById(id)).getText().toString();
    }

    static void tapRow(Activity activity, int position) {
        shadowOf(list(activity)).performItemClick(position);
        settle();
    }

    /** Taps the row, then the item of its popup menu. */
    static void popup(Activity activity, int position, int item) {
        // The row tap is what opens the popup, so the latest popup menu is the one for this row.
        tapRow(activity, position);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        settle();
    }

    static void button(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        settle();
    }

    static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip, which the copy actions set.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void accountInfoCopiesAddsBalanceAndSetsTheReferralMarkup() throws Exception {
        loginAs("AG001");
        CekSaldoActivity akun = openFromMenu(R.id.menuakun, CekSaldoActivity.class);
        // Row 2 is the balance row: the label Saldo and 500000 formatted as "Rp 500,000". Row 3
        // holds AG001's referral code BUDI01.
        assertEquals("Saldo", rowText(akun, 2, R.id.infokiri));
        assertEquals("Rp 500,000", rowText(akun, 2, R.id.infokanan));
        assertEquals("BUDI01", rowText(akun, 3, R.id.infokanan));

        // Copy puts the row's value on the clipboard and toasts; tambahsaldo then leads on to the
        // deposit-ticket screen.
        popup(akun, 2, R.id.copy);
        assertEquals("Rp 500,000", clipboard());
        assertEquals("Teks disalin", toast());
        popup(akun, 2, R.id.tambahsaldo);
        follow(akun, TiketDepositActivity.class);

        // The member has a code: only the markup is asked, and the answer's OK reloads the rows.
        popup(akun, 4, R.id.setreferral);
        AlertDialog form = dialog();
        assertEquals(View.GONE, form.findViewById(R.id.kodereferral).getVisibility());
        ((EditText) form.findViewById(R.id.markup)).setText("250");
        button(form, AlertDialog.BUTTON_POSITIVE);
        // The markup is checked in the server store before the answer dialog's OK reloads row 4.
        assertEquals(250, server.store.member("AG001").getInt("markupreferral"));
        assertEquals("Referral disimpan", message(dialog()));
        button(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("250", rowText(akun, 4, R.id.infokanan));
    }

    @Test
    public void referralRefusesAnEmptyFieldAndACodeInUse() throws Exception {
        // AG003 starts without a referral code, so row 3 is its referral row and the form shows
        // the code field.
        loginAs("AG003");
        CekSaldoActivity akun = openFromMenu(R.id.menuakun, CekSaldoActivity.class);
        popup(akun, 3, R.id.setreferral);
        AlertDialog form = dialog();
        EditText code = (EditText) form.findViewById(R.id.kodereferral);
        assertEquals(View.VISIBLE, code.getVisibility());
        // Sending with the fields empty shows a toast and leaves the form open.
        button(form, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Semua kolom wajib diisi", toast());
        assertTrue(form.isShowing());

        code.setText("BUDI01");
        ((EditText) form.findViewById(R.id.markup)).setText("10");
        button(form, AlertDialog.BUTTON_POSITIVE);
        // BUDI01 already belongs to AG001, so the server refuses it and AG003's code stays empty.
        assertEquals("Kode referral BUDI01 sudah dipakai", message(dialog()));
        assertEquals("", server.store.member("AG003").getString("kodereferral"));
        button(dialog(), AlertDialog.BUTTON_POSITIVE);

        popup(akun, 3, R.id.setreferral);
        form = dialog();
        ((EditText) form.findViewById(R.id.kodereferral)).setText("ANDI03");
        ((EditText) form.findViewById(R.id.markup)).setText("10");
        // With a free code both values are saved; after OK, the reloaded row 3 shows ANDI03.
        button(form, AlertDialog.BUTTON_POSITIVE);
        button(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("ANDI03", rowText(akun, 3, R.id.infokanan));

        // Now the code is set, the markup-only dialog refuses an empty markup.
        popup(akun, 4, R.id.setreferral);
        form = dialog();
        ((EditText) form.findViewById(R.id.markup)).setText("");
        // Cleared first, so the toast asserted next can only come from this tap.
        ShadowToast.reset();
        button(form, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Semua kolom wajib diisi", toast());
        // The markup stays 10 from the earlier save.
        assertEquals(10, server.store.member("AG003").getInt("markupreferral"));
    }

    TransferSaldoActivity openTransferWithPassword(String password) throws Exception {
        loginAs("AG001");
        // The password is stored before the screen opens because onCreate raises the password
        // dialog at once.
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString("setpassword", password).commit();
        return openFromMenu(R.id.menutransfer, TransferSaldoActivity.class);
    }

    static void typePassword(String password) {
        ((EditText) shadowOf(dialog()).getView()).setText(password);
        button(dialog(), AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void transferMovesTheBalanceBehindThePasswordAndPagesTheHistory() throws Exception {
        TransferSaldoActivity transfer = openTransferWithPassword("1234");
        AlertDialog password = dialog();
        typePassword("1234");
        assertFalse(password.isShowing());

        // The first page holds five transfers plus the "Tampilkan lagi" row. The second page's
        // sixth transfer takes that row's place, so the count stays 6.
        assertEquals(6, list(transfer).getCount());
        assertEquals("Kirim Rp 15,000 ke AG007", rowText(transfer, 0, R.id.pesan));
        assertEquals("Tampilkan lagi", rowText(transfer, 5, R.id.pesan));
        tapRow(transfer, 5);
        assertEquals(6, list(transfer).getCount());
        assertEquals("Kirim Rp 50,000 ke AG002", rowText(transfer, 5, R.id.pesan));
        // Long-clicking row 3 copies that row's message, a transfer AG002 sent to AG001.
        list(transfer).getOnItemLongClickListener().onItemLongClick(list(transfer), list(transfer).getChildAt(3), 3, 3);
        assertEquals("Terima Rp 10,000 dari AG002", clipboard());

        click(transfer, R.id.tampilform);
        type(transfer, R.id.idmember, "AG002");
        type(transfer, R.id.jumlah, "10000");
        // The watcher has already grouped the digits; NetAsync strips the comma again before
        // sending.
        assertEquals("10,000", text(transfer, R.id.jumlah));
        click(transfer, R.id.kirim);
        // 500,000 less 10,000 leaves 490,000 for AG001, and AG002 rises to 160,000. The new
        // transfer is the seventh row of the store, at index 6.
        assertEquals("Transfer Rp 10,000 ke AG002 (Siti Aminah) berhasil. Sisa saldo Rp 490,000", message(dialog()));
        assertEquals(490000, server.store.member("AG001").getLong("saldo"));
        assertEquals(160000, server.store.member("AG002").getLong("saldo"));
        assertEquals("AG002", server.store.rows("transfer").get(6).getString("ke"));
        button(dialog(), AlertDialog.BUTTON_POSITIVE);
        follow(transfer, MainActivity.class);

        // Back on the screen, the history shows the new transfer.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(transfer);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(transfer);
        settle();
        assertEquals("Kirim Rp 10,000 ke AG002", rowText(transfer, 0, R.id.pesan));
    }

    @Test
    public void transferRefusesEmptyZeroSelfUnknownMemberAndTooLittleBalance() throws Exception {
        loginAs("AG005");
        TransferSaldoActivity transfer = openFromMenu(R.id.menutransfer, TransferSaldoActivity.class);
        click(transfer, R.id.tampilform);
        type(transfer, R.id.idmember, "AG001");
        // With only the member ID filled in, sending is refused with a toast before any request.
        click(transfer, R.id.kirim);
        assertEquals("Semua kolom wajib diisi", toast());
        type(transfer, R.id.idmember, "AG005");
        // A lone point becomes "0." and the amounts typed after it are still formatted.
        type(transfer, R.id.jumlah, ".");
        assertEquals("0.", text(transfer, R.id.jumlah));
        type(transfer, R.id.jumlah, "500");
        click(transfer, R.id.kirim);
        // Sending to the member's own ID AG005 is refused with a toast, not a server dialog.
        assertEquals("Tidak boleh transfer ke ID sendiri", toast());

        type(transfer, R.id.idmember, "ZZ999");
        click(transfer, R.id.kirim);
        // The server refuses an unknown member in a dialog; the negative button closes it and
        // keeps the form.
        assertEquals("ID member ZZ999 tidak terdaftar", message(dialog()));
        button(dialog(), AlertDialog.BUTTON_NEGATIVE);
        type(transfer, R.id.idmember, "AG001");
        type(transfer, R.id.jumlah, "5000");
        assertEquals("5,000", text(transfer, R.id.jumlah));
        click(transfer, R.id.kirim);
        // AG005 holds 1000, so 5,000 is refused and the balance is unchanged.
        assertEquals("Saldo tidak cukup", message(dialog()));
        assertEquals(1000, server.store.member("AG005").getLong("saldo"));

        // "Ulangi" opens a fresh form.
        button(dialog(), AlertDialog.BUTTON_POSITIVE);
        // "Ulangi" resets the amount to "0" and starts the transfer screen again.
        assertEquals("0", text(transfer, R.id.jumlah));
        follow(transfer, TransferSaldoActivity.class);
    }

    @Test
    public void wrongTransferPasswordOffersRetryAndLogOut() throws Exception {
        TransferSaldoActivity transfer = openTransferWithPassword("1234");
        typePassword("9999");
        AlertDialog error = dialog();
        assertEquals("Password salah", message(error));
        // The error dialog's negative button brings back a new password dialog, not the old one.
        button(error, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(dialog().isShowing());
        assertTrue(dialog() != error);

        typePassword("0000");
        // After a second wrong password, the error dialog's positive button logs out: MainActivity
        // starts with "keluar" and the screen finishes.
        button(dialog(), AlertDialog.BUTTON_POSITIVE);
        Intent main = shadowOf(transfer).getNextStartedActivity();
        assertTrue(main.getBooleanExtra("keluar", false));
        assertTrue(transfer.isFinishing());
    }

    @Test
    public void transferWithAnEndedSessionLogsOut() throws Exception {
        loginAs("AG001");
        TransferSaldoActivity transfer = openFromMenu(R.id.menutransfer, TransferSaldoActivity.class);
        // Clearing the server's tokens makes the next request answer with an ended session.
        server.store.tokens.clear();
        click(transfer, R.id.tampilform);
        type(transfer, R.id.idmember, "AG002");
        type(transfer, R.id.jumlah, "1000");
        click(transfer, R.id.kirim);
        assertEquals("Sesi Anda sudah berakhir, silakan login kembali", message(dialog()));
        button(dialog(), AlertDialog.BUTTON_POSITIVE);
        // Log-out starts an activity with the "logout" extra, and no balance has moved.
        assertTrue(shadowOf(transfer).getNextStartedActivity().getBooleanExtra("logout", false));
        assertEquals(500000, server.store.member("AG001").getLong("saldo"));
    }

    @Test
    public void depositTicketIsRequestedListedPagedAndOpened() throws Exception {
        loginAs("AG001");
        TiketDepositActivity deposit = openFromMenu(R.id.menudeposit, TiketDepositActivity.class);
        // The first page holds five tickets, D0006 down to D0002, plus the "Tampilkan lagi" row.
        // The next page holds only D0001, which replaces that row, so the count stays 6.
        assertEquals(6, list(deposit).getCount());
        assertEquals("D0006", rowText(deposit, 0, R.id.nomortiket));
        assertEquals("Tampilkan lagi", rowText(deposit, 5, R.id.nomortiket));
        tapRow(deposit, 5);
        assertEquals(6, list(deposit).getCount());
        assertEquals("D0001", rowText(deposit, 5, R.id.nomortiket));
        tapRow(deposit, 5);
        // Tapping a ticket row opens DetailTiketDeposit; D0001 is a 300000 ticket with status
        // Sukses.
        DetailTiketDeposit detail = follow(deposit, DetailTiketDeposit.class);
        assertEquals("Rp 300,000", rowText(detail, 2, R.id.infokanan));
        assertEquals("Sukses", rowText(detail, 3, R.id.infokanan));

        click(deposit, R.id.tampilform);
        type(deposit, R.id.nominal, "100000");
        click(deposit, R.id.kirim);
        // The answer has status "1", so the success dialog shows, and the new ticket is stored as
        // Open.
        assertEquals("Tiket D0007 dibuat. Silakan transfer Rp 100,000", message(dialog()));
        assertEquals("Open", server.store.find("tiket", "kode", "D0007").getString("status"));
        button(dialog(), AlertDialog.BUTTON_POSITIVE);
        // OK starts the screen again, and its first page now begins with D0007.
        TiketDepositActivity again = follow(deposit, TiketDepositActivity.class);
        assertEquals("D0007", rowText(again, 0, R.id.nomortiket));
        assertEquals("Rp 100,000", rowText(again, 0, R.id.jumlah));
        assertEquals("Open", rowText(again, 0, R.id.status));
    }

    @Test
    public void depositRefusesAnEmptyOrZeroAmountAndShowsAlerts() throws Exception {
        loginAs("AG001");
        TiketDepositActivity deposit = openFromMenu(R.id.menudeposit, TiketDepositActivity.class);
        click(deposit, R.id.tampilform);
        // The amount is sent first as the form shows it, then after clearing it to empty. Both
        // sends are refused with a toast, and the store keeps its six tickets.
        click(deposit, R.id.kirim);
        assertEquals("Semua kolom wajib diisi", toast());
        type(deposit, R.id.nominal, "");
        ShadowToast.reset();
        click(deposit, R.id.kirim);
        assertEquals("Semua kolom wajib diisi", toast());
        assertEquals(6, server.store.rows("tiket").size());
        type(deposit, R.id.nominal, "5000");
        // Batal resets the amount to "0" and hides the form.
        click(deposit, R.id.batal);
        assertEquals("0", text(deposit, R.id.nominal));
        assertEquals(View.GONE, deposit.findViewById(R.id.layoutform).getVisibility());

        // An "alert" broadcast on the package's ".updsts" action makes the screen's receiver show
        // its pesan in a dialog, which its positive button closes.
        deposit.sendBroadcast(new Intent(deposit.getPackageName() + ".updsts").setPackage(deposit.getPackageName())
                .putExtra("act", "alert").putExtra("judul", "Deposit").putExtra("pesan", "Tiket D0006 diproses"));
        settle();
        AlertDialog alert = dialog();
        assertEquals("Tiket D0006 diproses", message(alert));
        button(alert, AlertDialog.BUTTON_POSITIVE);
        assertFalse(alert.isShowing());
    }
}
