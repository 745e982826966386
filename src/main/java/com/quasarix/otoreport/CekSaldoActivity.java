/*
 * Loads the member's profile from the server by idmem, turns it into label and value rows, and
 * saves referral settings through a popup dialog. onCreate reads the member id from the session,
 * builds the list through CekSaldoAdapterHelper and calls NetAsync. showRows then fills dataList,
 * or hands an answer without data to SaldoHost, whose button reloads. referralCode and
 * referralMarkup are set through setFirstInput, setSecondInput and setInput, and they are what
 * NetAsync2 and NetAsync3 send. hasReferralCode and referralMarkup come from the last loaded
 * profile and decide which form openSetReferral shows.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.otoreport.anggacell.R;
import com.quasarix.otoreport.library.PriceFormatter;
import com.quasarix.otoreport.library.UserSession;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Account info: the member's balance, referral code and markup and details, one row each, with the
 * row's popup (copy, add balance, set referral).
 */
public class CekSaldoActivity extends Activity {
    /** The member's fields shown, in the order of the labelakun labels; each row's iddata is its field. */
    static final String[] FIELDS = {"id", "nama", "saldo", "kodereferral", "markupreferral", "hp", "alamat", "upline",
            "markup", "tgldaftar"};

    /**
     * Each row holds iddata (the field name), setkiri (its label) and setkanan (its value). The
     * list is refilled in place, so the adapter keeps pointing at the same list.
     */
    ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
    AkunRowAdapter adapter;
    /**
     * Set to the list once CekSaldoAdapterHelper has built it.
     */
    View netAsyncTarget;
    String userId;
    String referralCode;
    String referralMarkup;
    /**
     * True when the last loaded profile has a non-empty referral code; openSetReferral then hides
     * the code field and lets only the markup change.
     */
    boolean hasReferralCode;

    /** Binds the rows to the list and each row's tap to its popup. */
    static class CekSaldoAdapterHelper {
        final CekSaldoActivity activity;

        CekSaldoAdapterHelper(CekSaldoActivity activity) {
            this.activity = activity;
            // Needs setContentView to have run first, as onCreate does, or findViewById finds no
            // list.
            ListView list = (ListView) activity.findViewById(R.id.list);
            activity.adapter = new AkunRowAdapter(activity, activity.dataList);
            list.setAdapter(activity.adapter);
            list.setOnItemClickListener(new CekSaldoItemClickListener(this));
            activity.netAsyncTarget = list;
        }
    }

    /** The server's answer when no rows come: failure or result, whose button reloads; session ended logs out. */
    static class SaldoHost {
        final CekSaldoActivity owner;

        /**
         * Building a SaldoHost shows its dialog at once; no caller keeps the object.
         */
        SaldoHost(CekSaldoActivity owner, JSONObject result) {
            this.owner = owner;
            String status = ServerTask.status(result);
            AlertDialog.Builder builder = new AlertDialog.Builder(owner).setCancelable(false)
                    .setTitle(status.equals("1") ? R.string.berhasil : R.string.gagal);
            // No answer at all: the retry button reloads through RefreshSaldoDialogListener, and
            // the close button only dismisses.
            if (result == null) {
                builder.setMessage(R.string.gagalkoneksi).setPositiveButton(R.string.ulangi, new RefreshSaldoDialogListener(this))
                        .setNegativeButton(R.string.tutup, null);
            } else if (status.equals("2")) {
                builder.setMessage(result.optString("pesan")).setPositiveButton(R.string.keluar, new SessionLogoutListener(owner));
            } else {
                // Any other answer, including a status "1" that came without data, shows the
                // server's message and reloads on OK.
                builder.setMessage(result.optString("pesan")).setPositiveButton(R.string.ok, new RefreshSaldoDialogListener(this));
            }
            builder.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_listinfo);
        // idmem comes from the stored session, and it is the id every profile load sends.
        userId = UserSession.getInstance(getApplicationContext()).getUserDetails().get("idmem");
        // The list and adapter are wired before the first load, so showRows always has an adapter
        // to notify.
        new CekSaldoAdapterHelper(this);
        NetAsync(userId);
    }

    /** Loads the member's profile into the rows. */
    void NetAsync(String userId) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("idmem", userId);
        new ServerTask(this, "profil", params, this::showRows).execute();
    }

    void showRows(JSONObject result) {
        // Rows are rebuilt only for status "1" with a data object. Anything else, a null result
        // included, goes to SaldoHost and leaves the current rows as they are.
        JSONObject member = result == null ? null : result.optJSONObject("data");
        if (!ServerTask.status(result).equals("1") || member == null) {
            new SaldoHost(this, result);
            return;
        }
        // labels[i] labels FIELDS[i], so labelakun needs at least as many entries as FIELDS (ten),
        // or the loop throws.
        String[] labels = getResources().getStringArray(R.array.labelakun);
        dataList.clear();
        for (int i = 0; i < FIELDS.length; i++) {
            String value = member.optString(FIELDS[i]);
            HashMap<String, String> row = new HashMap<String, String>();
            row.put("iddata", FIELDS[i]);
            row.put("setkiri", labels[i]);
            // Only saldo is formatted: for FIELDS[2] = "saldo" the value goes through
            // PriceFormatter.formatNumber and then into the rupiah string. Other fields show as
            // sent, and a missing one shows as the empty string that optString gives.
            row.put("setkanan", FIELDS[i].equals("saldo") ? getString(R.string.rupiah, PriceFormatter.formatNumber(value)) : value);
            dataList.add(row);
        }
        // Read again on every load, so the dialog follows the server's latest state.
        hasReferralCode = !member.optString("kodereferral").isEmpty();
        referralMarkup = member.optString("markupreferral");
        adapter.notifyDataSetChanged();
    }

    /**
     * The referral dialog: code and markup while the member has no code (CekSaldoInputListener),
     * else the markup alone (CekSaldoSecondInputListener). Its button keeps it open on an empty field.
     */
    void openSetReferral() {
        View form = LayoutInflater.from(this).inflate(R.layout.dialog_referral, null);
        EditText code = (EditText) form.findViewById(R.id.kodereferral);
        EditText markup = (EditText) form.findViewById(R.id.markup);
        // Starts from the current markup, so the member edits it rather than retyping it.
        markup.setText(referralMarkup);
        // The positive button gets its listener after show(), because getButton only returns the
        // button once the dialog is shown. A listener set that way doesn't dismiss the dialog by
        // itself.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.setreferral)
                .setView(form)
                .setPositiveButton(R.string.simpan, null)
                .setNegativeButton(R.string.batal, null)
                .show();
        if (hasReferralCode) {
            code.setVisibility(View.GONE);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new CekSaldoSecondInputListener(this, markup, dialog));
        } else {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new CekSaldoInputListener(this, code, markup, dialog));
        }
    }

    /**
     * NetAsync2 reads referralCode and referralMarkup when it runs, so these setters must run
     * before it.
     */
    void setFirstInput(String code) {
        referralCode = code;
    }

    void setSecondInput(String markup) {
        referralMarkup = markup;
    }

    void setInput(String markup) {
        referralMarkup = markup;
    }

    /** Saves the new referral code with its markup. */
    void NetAsync2(View view) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("kode", referralCode);
        params.put("markup", referralMarkup);
        saveReferral(view, params);
    }

    /** Saves the referral markup. */
    void NetAsync3(View view) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("markup", referralMarkup);
        saveReferral(view, params);
    }

    /** The list takes no taps while the server saves; its answer's OK reloads the rows. */
    void saveReferral(final View view, HashMap<String, String> params) {
        // The view stays off until the answer is in, so a second tap can't send twice; it comes
        // back on for any answer, even a failed one.
        view.setEnabled(false);
        new ServerTask(this, "referral", params, result -> {
            view.setEnabled(true);
            // Every answer ends in SaldoHost, whose OK reloads the rows with the saved values.
            new SaldoHost(this, result);
        }).execute();
    }
}
