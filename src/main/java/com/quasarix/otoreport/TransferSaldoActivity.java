/*
 * Runs the balance-transfer screen. onCreate reads the logged-in idmem, wires the form, list and
 * touch listeners, starts loading history page "0", then raises the password dialog over the
 * screen. NetAsync posts a transfer and routes the answer to one of the nested dialogs: lost
 * connection, done, refusal or ended session. loadSaldo fetches history pages into items and tells
 * sent from received transfers by comparing each row's sender with idmem. transferRequested links
 * the two: when it is set, onResume reloads page "0" so that a new transfer appears at the top.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.otoreport.anggacell.R;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.PriceFormatter;
import com.quasarix.otoreport.library.UserSession;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Balance transfer to another member behind the app password: the form (member ID and amount) and
 * the member's transfer history, paged.
 */
public class TransferSaldoActivity extends AlertReceivingActivity {
    /**
     * A SimpleAdapter over items, notified by loadSaldo after each page.
     */
    BaseAdapter adapter;
    /**
     * ThousandsTextWatcher inserts commas into this field as the user types, and NetAsync strips
     * them again before sending.
     */
    EditText amountInput;
    GlobalVariables globalVariables;
    boolean isResumed;
    ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
    /**
     * Reset to 0 whenever page "0" replaces the list.
     */
    int lastPage;
    /**
     * The "offset" the server returned with the last history page, or 0 when the answer carries
     * none.
     */
    int pageCount;
    /**
     * onResume checks and clears this flag, then reloads the first history page.
     */
    boolean transferRequested;
    View transferView;
    /**
     * Read once in onCreate. When no member ID is stored it is null, and equalsIgnoreCase then
     * never matches, so every history row reads as received.
     */
    String idmem;

    /** The transfer could not reach the server. */
    static class DialogHolder {
        DialogHolder(TransferSaldoActivity activity) {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.gagal)
                    .setMessage(R.string.gagalkoneksi)
                    .setPositiveButton(R.string.ok, new TransferSaldoDialogCancelListener(this))
                    .show();
        }
    }

    /** The history could not be loaded: back to the menu or stay. */
    static class SecondDialogHolder {
        final TransferSaldoActivity activity;

        /**
         * Handles a null result itself by showing the connection-failure text instead of the
         * server's pesan.
         */
        SecondDialogHolder(TransferSaldoActivity activity, JSONObject result) {
            this.activity = activity;
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.gagal)
                    .setMessage(result == null ? activity.getString(R.string.gagalkoneksi) : result.optString("pesan"))
                    .setPositiveButton(R.string.menuutama, new TransferSaldoErrorDialogListener(this))
                    .setNegativeButton(R.string.tutup, new TransferSaldoSecondDialogCancelListener(this))
                    .show();
        }
    }

    /** The transfer went through; its button goes to the menu. */
    static class TransferSaldoDoneDialog {
        final TransferSaldoActivity activity;

        TransferSaldoDoneDialog(TransferSaldoActivity activity, String pesan) {
            this.activity = activity;
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.berhasil)
                    .setMessage(pesan)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, new TransferSaldoHomeListener(this))
                    .show();
        }
    }

    /** The server refused (retry with a fresh form, or close) or ended the session (log out). */
    static class TransferSaldoNoticeDialog {
        final TransferSaldoActivity activity;

        TransferSaldoNoticeDialog(TransferSaldoActivity activity, JSONObject result) {
            this.activity = activity;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(R.string.gagal)
                    .setMessage(result.optString("pesan"))
                    .setCancelable(false);
            // Status "2" offers only log-out. Any other refusal offers a fresh form ("Ulangi") or
            // close, and setCancelable(false) forces a choice.
            if (ServerTask.status(result).equals("2")) {
                builder.setPositiveButton(R.string.keluar, new TransferSaldoLogoutListener2(this));
            } else {
                builder.setPositiveButton(R.string.ulangi, new TransferSaldoResetListener(this))
                        .setNegativeButton(R.string.tutup, new TransferSaldoCancelListener(this));
            }
            builder.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfersaldo);
        globalVariables = (GlobalVariables) getApplication();
        // idmem is read before any history loads because loadSaldo compares each row's sender
        // against it.
        idmem = UserSession.getInstance(getApplicationContext()).getUserDetails().get("idmem");
        alertReceiver = new TransferAlertReceiver(this);
        findViewById(R.id.tampilform).setOnClickListener(new ShowFormClickListener(this));
        findViewById(R.id.batal).setOnClickListener(new HideFormClickListener(this));
        findViewById(R.id.menuutama).setOnClickListener(new TransferSaldoBackToMainListener(this));
        findViewById(R.id.layoututama).setOnTouchListener(new TransferSaldoKeyboardTouchListener(this));
        transferView = findViewById(R.id.kirim);
        transferView.setOnClickListener(new TransferSaldoSubmitListener(this));
        amountInput = (EditText) findViewById(R.id.jumlah);
        // For example, typing "10000" leaves "10,000" in the field.
        amountInput.addTextChangedListener(new ThousandsTextWatcher(this));

        ListView list = (ListView) findViewById(R.id.list);
        // The row keys iddata, pesan and waktu fill the row layout's iddata, pesan and tanggal
        // views, in that order.
        adapter = new SimpleAdapter(this, items, R.layout.listtransfer_row, new String[]{"iddata", "pesan", "waktu"},
                new int[]{R.id.iddata, R.id.pesan, R.id.tanggal});
        list.setAdapter(adapter);
        list.setOnItemClickListener(new ShowMoreItemClickListener2(this, "", "", ""));
        list.setOnItemLongClickListener(new TransferSaldoItemLongClickListener(this));
        list.setOnTouchListener(new TransferSaldoTouchListener(this));
        // The history request starts before the password dialog is shown, so the list may fill
        // behind the dialog.
        loadSaldo("0", "", "", "");
        showPasswordDialog();
    }

    /** Back on the screen after a transfer was asked for, the history is loaded again. */
    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        if (transferRequested) {
            // The flag is cleared before reloading, so a later resume does not reload again unless
            // the flag is set anew.
            transferRequested = false;
            loadSaldo("0", "", "", "");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
    }

    /** The screen sits behind the app password; before one is set it opens directly. */
    void showPasswordDialog() {
        EditText input = new EditText(this);
        // The same EditText goes to the gate, whose dialog shows it, and to the listener, which
        // reads the typed password from it.
        PasswordGate.show(this, input, new TransferSaldoPasswordListener(this, input));
    }

    /** Sends the form's transfer, the amount without its thousands commas; the button waits for the answer. */
    void NetAsync(final View view) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The destination member ID is trimmed, and the amount is sent without commas, so "10,000"
        // goes out as "10000".
        params.put("tujuan", ((EditText) findViewById(R.id.idmember)).getText().toString().trim());
        params.put("jumlah", amountInput.getText().toString().replace(",", ""));
        // The button stays disabled until the callback runs, so a second tap can't send the same
        // transfer twice. The callback re-enables it before showing any dialog.
        view.setEnabled(false);
        new ServerTask(this, "transfer", params, result -> {
            view.setEnabled(true);
            // Null is a lost connection, and status "1" shows the server's pesan with a button to
            // the menu. Every other status, "2" included, goes to TransferSaldoNoticeDialog, which
            // tells a refusal from an ended session itself.
            if (result == null) {
                new DialogHolder(this);
            } else if (ServerTask.status(result).equals("1")) {
                new TransferSaldoDoneDialog(this, result.optString("pesan"));
            } else {
                new TransferSaldoNoticeDialog(this, result);
            }
        }).execute();
    }

    /** Loads the history page from the offset; the first page replaces the list. */
    void loadSaldo(final String page, String search1, String search2, String search3) {
        new ServerTask(this, "historytransfer", ServerTask.map("offset", page), result -> {
            // Status "2" ends the session through the same dialog a refused transfer uses. Any
            // other status except "1" goes to SecondDialogHolder. In both cases the list is left
            // as it was.
            String status = ServerTask.status(result);
            if (status.equals("2")) {
                new TransferSaldoNoticeDialog(this, result);
                return;
            }
            if (!status.equals("1")) {
                new SecondDialogHolder(this, result);
                return;
            }
            // Only the first page clears the list, so a reload after resume replaces the history
            // instead of appending a second copy. Later pages append after the rows already there.
            if (page.equals("0")) {
                items.clear();
                lastPage = 0;
            }
            JSONArray rows = result.optJSONArray("data");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject transfer = rows.optJSONObject(i);
                String jumlah = PriceFormatter.formatNumber(transfer.optString("jumlah"));
                // A row whose dari equals idmem, ignoring case, uses transferke with the ke
                // member; for example, 15000 sent to AG007 reads "Kirim Rp 15,000 ke AG007". Any
                // other row uses transferdari with the dari member.
                boolean sent = transfer.optString("dari").equalsIgnoreCase(idmem);
                items.add(row(transfer.optString("id"), sent ? getString(R.string.transferke, jumlah, transfer.optString("ke"))
                        : getString(R.string.transferdari, jumlah, transfer.optString("dari")), transfer.optString("waktu")));
            }
            if (result.optBoolean("more")) {
                // The paging row goes last: "Tampilkan lagi" in the pesan column, "showmore" as
                // its id and an empty time.
                items.add(row("showmore", getString(R.string.tampilkanlagi), ""));
            }
            pageCount = result.optInt("offset");
            adapter.notifyDataSetChanged();
        }).execute();
    }

    /**
     * The keys match the from array given to the SimpleAdapter in onCreate. A value missing under
     * one of them shows as blank text.
     */
    static HashMap<String, String> row(String iddata, String pesan, String waktu) {
        HashMap<String, String> row = new HashMap<String, String>();
        row.put("iddata", iddata);
        row.put("pesan", pesan);
        row.put("waktu", waktu);
        return row;
    }
}
