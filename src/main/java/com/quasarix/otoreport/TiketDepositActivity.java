/*
 * Lists the member's deposit tickets and sends new ticket requests, each through a ServerTask
 * whose callback works on this activity. onCreate wires the form buttons and the list, then loads
 * offset "0". Each loadData answer appends its rows to dataList, adds a "showmore" row when the
 * server reports more, keeps the returned offset in lastId and refreshes the adapter.
 * requestTicket posts the amount. The nested helpers build the dialogs for a lost connection, a
 * refusal or an ended session, and bind each button to a listener that closes, restarts, goes home
 * or logs out.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.otoreport.anggacell.R;
import com.quasarix.otoreport.library.PriceFormatter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/** Deposit tickets: the request form (an amount) and the member's tickets, paged; a ticket opens its detail. */
public class TiketDepositActivity extends AlertReceivingActivity {
    /**
     * Built over dataList in onCreate; loadData notifies it after every appended page.
     */
    BaseAdapter adapter;
    ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
    /**
     * True only between onResume and onPause.
     */
    boolean isActive;
    /**
     * The "offset" value from the last page answer, stored by loadData; it stays 0 until the first
     * answer and whenever the answer carries none.
     */
    int lastId;
    int shownLastId;

    /** The ticket list could not reach the server. */
    static class TiketDepositDialogController {
        /**
         * Only the dialog is built here; this holder keeps no reference to the activity, and its
         * OK listener receives the holder.
         */
        TiketDepositDialogController(TiketDepositActivity activity) {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.gagal)
                    .setMessage(R.string.gagalkoneksi)
                    .setPositiveButton(R.string.ok, new CancelDialogListener2(this))
                    .show();
        }
    }

    /** The ticket request could not reach the server: back to the menu or stay. */
    static class RequestDialogHelper {
        final TiketDepositActivity activity;

        RequestDialogHelper(TiketDepositActivity activity) {
            this.activity = activity;
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.gagal)
                    .setMessage(R.string.gagalkoneksi)
                    .setPositiveButton(R.string.menuutama, new TiketDepositRestartListener(this))
                    .setNegativeButton(R.string.tutup, new TiketDepositCancelListener(this))
                    .show();
        }
    }

    /** The ticket list was refused (back to the menu) or the session ended (log out). */
    static class SessionDialogHelper {
        final TiketDepositActivity activity;

        SessionDialogHelper(TiketDepositActivity activity, JSONObject result) {
            this.activity = activity;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(R.string.gagal)
                    .setMessage(result.optString("pesan"))
                    .setCancelable(false)
                    .setNegativeButton(R.string.menuutama, new TiketDepositHomeListener2(this));
            // The log-out button is added only for status "2", so any other refusal offers only
            // the menu button. Because setCancelable(false) is set, one of the buttons must be
            // pressed.
            if (ServerTask.status(result).equals("2")) {
                builder.setPositiveButton(R.string.keluar, new TiketDepositLogoutListener(this));
            }
            builder.show();
        }
    }

    /**
     * The server's answer to a ticket request: made (its OK opens the screen afresh with the new
     * ticket), refused (close) or session ended (log out).
     */
    static class TiketDepositDialogHelper {
        final TiketDepositActivity activity;

        TiketDepositDialogHelper(TiketDepositActivity activity, JSONObject result) {
            this.activity = activity;
            // Status "1" means the ticket was made and gets the success title and an OK button.
            // "2" means an ended session and gets a log-out button. Every other status gets the
            // failure title and a close button.
            String status = ServerTask.status(result);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(status.equals("1") ? R.string.berhasil : R.string.gagal)
                    .setMessage(result.optString("pesan"))
                    .setCancelable(false);
            if (status.equals("1")) {
                builder.setPositiveButton(R.string.ok, new TiketDepositResetListener2(this));
            } else if (status.equals("2")) {
                builder.setPositiveButton(R.string.keluar, new LogoutConfirmListener2(this));
            } else {
                builder.setPositiveButton(R.string.tutup, new TiketDepositCancelListener2(this));
            }
            builder.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiketdeposit);
        // The receiver kept in alertReceiver is what turns "alert" broadcasts, such as a ticket
        // being processed, into dialogs on this screen.
        alertReceiver = new TicketBroadcastReceiver(this);
        findViewById(R.id.tampilform).setOnClickListener(new ShowFormClickListener2(this));
        findViewById(R.id.batal).setOnClickListener(new TiketDepositResetListener(this));
        findViewById(R.id.kirim).setOnClickListener(new TiketDepositSubmitListener(this));
        findViewById(R.id.menuutama).setOnClickListener(new TiketDepositHomeListener(this));

        ListView list = (ListView) findViewById(R.id.list);
        adapter = new TiketDepositAdapter(this, dataList);
        list.setAdapter(adapter);
        // The three empty strings are the query values the listener carries; loadData takes
        // matching arguments but does not use them.
        list.setOnItemClickListener(new TicketItemClickListener(this, "", "", ""));
        list.setOnTouchListener(new HideKeyboardTouchListener2(this));
        // The first page starts at offset "0". The answer arrives asynchronously, so the list
        // stays empty until the callback appends the rows.
        loadData("0", "", "", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
    }

    /** Loads the page of tickets from the offset and appends it, with a "showmore" row while more remain. */
    void loadData(String lastId, String first, String second, String third) {
        new ServerTask(this, "listtiket", ServerTask.map("offset", lastId), result -> {
            // A null result is handled as a lost connection, and dataList is left unchanged.
            if (result == null) {
                new TiketDepositDialogController(this);
                return;
            }
            // Any status other than "1" returns before dataList is touched, so the rows already
            // shown stay in place.
            if (!ServerTask.status(result).equals("1")) {
                new SessionDialogHelper(this, result);
                return;
            }
            JSONArray rows = result.optJSONArray("data");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject tiket = rows.optJSONObject(i);
                // Each ticket becomes a row of text. The amount goes through PriceFormatter and
                // then the rupiah string, so "100000" shows as "Rp 100,000".
                dataList.add(row(tiket.optString("id"), tiket.optString("kode"), tiket.optString("waktu"),
                        tiket.optString("status"), getString(R.string.rupiah, PriceFormatter.formatNumber(tiket.optString("jumlah")))));
            }
            // The "showmore" id marks the paging row. Its kode column carries the "Tampilkan lagi"
            // label, so that text sits where a ticket code would.
            if (result.optBoolean("more")) {
                dataList.add(row("showmore", getString(R.string.tampilkanlagi), "", "", ""));
            }
            // The String parameter named lastId hides the int field, so this. is needed to store
            // the server's offset.
            this.lastId = result.optInt("offset");
            // Without this notify, the ListView keeps drawing the old row count.
            adapter.notifyDataSetChanged();
        }).execute();
    }

    /**
     * The keys are the ones the adapter reads. iddata holds the ticket id, or "showmore" for the
     * paging row.
     */
    static HashMap<String, String> row(String iddata, String kode, String waktu, String status, String jumlah) {
        HashMap<String, String> row = new HashMap<String, String>();
        row.put("iddata", iddata);
        row.put("kode", kode);
        row.put("waktu", waktu);
        row.put("status", status);
        row.put("jumlah", jumlah);
        return row;
    }

    /** Asks the server for a deposit ticket of the amount. */
    void requestTicket(String nominal) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Only the amount is sent, as typed; TiketDepositSubmitListener has already refused an
        // empty or non-positive value.
        params.put("jumlah", nominal);
        new ServerTask(this, "tiket", params, result -> {
            // A null result offers the menu or staying. Any answer, success or refusal, goes to
            // TiketDepositDialogHelper, which picks its buttons from the status.
            if (result == null) {
                new RequestDialogHelper(this);
            } else {
                new TiketDepositDialogHelper(this, result);
            }
        }).execute();
    }
}
