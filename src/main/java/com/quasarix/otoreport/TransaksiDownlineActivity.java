/*
 * Reuses ListDownlineActivity's paged downline list by overriding its hooks. action() names the
 * "trxdownline" request, and keterangan() builds each row's description from its transaction count
 * and total. itemClickListener() supplies the drill-down listener, and accepted() decides whether
 * an answer's rows may be used. onCreate runs the base setup first. It then swaps in this screen's
 * alert receiver, shows the back button and replaces the list's touch listener, which relies on
 * the views and the list field the base has already set up.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.otoreport.anggacell.R;
import com.quasarix.otoreport.library.PriceFormatter;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * The downlines with the count and total of their transactions, paged and drilled like
 * ListDownlineActivity; a refusal, a lost connection or an ended session shows in a dialog.
 */
public class TransaksiDownlineActivity extends ListDownlineActivity {

    /** The refusal: OK goes home, cancel stays. */
    static class DownlineDialogHolder {
        final TransaksiDownlineActivity activity;

        DownlineDialogHolder(TransaksiDownlineActivity activity, String pesan) {
            this.activity = activity;
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.gagal)
                    .setMessage(pesan)
                    .setPositiveButton(R.string.ok, new TransaksiDownlineOkNavigateListener(this))
                    .setNegativeButton(R.string.batal, new TransaksiDownlineDialogCancelListener(this))
                    .show();
        }
    }

    /** An ended session (its OK logs out) or a lost connection (its OK goes home). */
    static class DownlineDialogHost {
        final TransaksiDownlineActivity owner;

        /**
         * sessionEnded picks the OK listener: LogoutDialogListener for status "2",
         * MainNavigationDialogListener for a lost connection. The dialog can't be cancelled, so
         * one of them always runs.
         */
        DownlineDialogHost(TransaksiDownlineActivity owner, String pesan, boolean sessionEnded) {
            this.owner = owner;
            new AlertDialog.Builder(owner)
                    .setTitle(R.string.gagal)
                    .setMessage(pesan)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, sessionEnded ? new LogoutDialogListener(this)
                            : new MainNavigationDialogListener(this))
                    .show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertReceiver = new UpdateStatusReceiver(this);
        View back = findViewById(R.id.kembali);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new BackToMainClickListener2(this));
        // This replaces the touch listener on list; that works only because super.onCreate has
        // already assigned the list field.
        list.setOnTouchListener(new TransaksiHideKeyboardTouchListener(this));
    }

    @Override
    AdapterView.OnItemClickListener itemClickListener(String query1, String query2, String query3) {
        return new TransaksiDownlineItemClickListener(this, query1, query2, query3);
    }

    @Override
    String action() {
        return "trxdownline";
    }

    @Override
    String keterangan(HashMap<String, String> row) {
        // For example, jumlahtrx "12" and totaltrx "1500000" fill the trxdownline string with 12
        // and 1,500,000.
        return getString(R.string.trxdownline, row.get("jumlahtrx"), PriceFormatter.formatNumber(row.get("totaltrx")));
    }

    @Override
    boolean accepted(JSONObject result) {
        // Exactly one dialog is shown for each failing case: null is a lost connection, "2" is an
        // ended session, and any other status except "1" is a refusal. Status "1" shows nothing.
        if (result == null) {
            new DownlineDialogHost(this, getString(R.string.gagalkoneksi), false);
        } else if (result.optString("status").equals("2")) {
            new DownlineDialogHost(this, result.optString("pesan"), true);
        } else if (!result.optString("status").equals("1")) {
            new DownlineDialogHolder(this, result.optString("pesan"));
        }
        // True only for a non-null answer with status "1", which is exactly the case in which no
        // dialog was shown.
        return result != null && result.optString("status").equals("1");
    }
}
