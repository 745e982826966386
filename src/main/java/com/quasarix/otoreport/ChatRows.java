/*
 * Holds what the CSO chat and inbox screens share around one message list. fetch returns a page
 * from a background thread, addPage merges it on the UI thread, and send posts a message whose row
 * the caller has already appended. status checks every answer; on a session end it sets ended and
 * shows the logout dialog, and the owning screens read ended to stop polling. list and adapter
 * belong to the screen: this class only edits the list and notifies the adapter.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.otoreport.anggacell.R;
import com.quasarix.otoreport.library.setting;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * What the CSO chat and the inbox share, one per screen: the server's answers checked, pages of
 * messages put in the screen's list (oldest at the top, under the "showmore" row) and a sent message
 * stored.
 */
class ChatRows {
    final Activity activity;
    final ArrayList<HashMap<String, String>> list;
    final BaseAdapter adapter;
    final DialogInterface.OnClickListener logout;
    /** Set once the server has said that the session ended. */
    boolean ended;

    ChatRows(Activity activity, ArrayList<HashMap<String, String>> list, BaseAdapter adapter,
             DialogInterface.OnClickListener logout) {
        this.activity = activity;
        this.list = list;
        this.adapter = adapter;
        this.logout = logout;
    }

    /** One page of the messages, newest first, from offset (called in doInBackground). */
    JSONObject fetch(String action, String offset) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("offset", offset);
        return new setting(activity.getApplicationContext()).post(action, params);
    }

    /**
     * The answer's status; unless "1" the reason is shown: a toast for a failed connection ("") or a
     * refusal, for "2" (session ended) a dialog whose OK logs out.
     */
    String status(JSONObject result) {
        // A null result (no connection) gives "", which is neither "1" nor "2" and so gets the
        // connection toast.
        String status = result == null ? "" : result.optString("status");
        if (status.equals("2")) {
            ended = true;
            // Not cancellable, so logging out is the only way out.
            new AlertDialog.Builder(activity).setMessage(result.optString("pesan")).setCancelable(false)
                    .setPositiveButton(R.string.ok, logout).show();
        } else if (!status.equals("1")) {
            Toast.makeText(activity.getApplicationContext(),
                    result == null ? activity.getString(R.string.gagalkoneksi) : result.optString("pesan"), Toast.LENGTH_SHORT).show();
        }
        return status;
    }

    /**
     * Puts the page fetched from offset, when the server gave it, in the list, skipping the messages
     * it holds: a later page (older messages) at the top, offset "0" (the newest) at the bottom.
     * When it pages (a later page, or the first load while current is 0) a "showmore" row tops the
     * list if more remain. Returns the offset of the next older page: the server counts offsets from
     * the newest message, so it is the number of stored messages that the list holds (not the
     * "showmore" row, nor a sent one, "0", still pending or failed).
     */
    int addPage(JSONObject result, String offset, int current) {
        // A failed page leaves the list alone and the offset unchanged, so the next poll or
        // showmore tap asks for the same page.
        if (!status(result).equals("1")) {
            return current;
        }
        boolean older = !offset.equals("0");
        // known starts with every id on screen, so a poll of offset "0" that repeats messages
        // already shown adds only the new ones.
        HashSet<String> known = new HashSet<String>();
        for (HashMap<String, String> row : list) {
            known.add(row.get("iddata"));
        }
        // Rows come newest first, and each goes in at the same index, pushing the one before it
        // down. For example, server rows c, b, a (c newest) inserted at 0 end up as a, b, c,
        // oldest on top. The same order results at the bottom for offset "0".
        int at = older ? 0 : list.size();
        for (HashMap<String, String> row : setting.toList(result.optJSONArray("data"))) {
            if (known.add(row.get("iddata"))) {
                list.add(at, row);
            }
        }
        // A poll of offset "0" after the first load doesn't page, so it adds no showmore row.
        if (older || current == 0) {
            if (result.optBoolean("more")) {
                HashMap<String, String> more = new HashMap<String, String>();
                more.put("iddata", "showmore");
                more.put("kode", activity.getString(R.string.tampilkanlagi));
                list.add(0, more);
            }
        }
        // Example: the list holds showmore, messages 11 and 12, and a pending row with id "0", and
        // the page brings 10. known ends as {showmore, 10, 11, 12, 0}; removing the two markers
        // leaves 3, the offset of the next older page.
        known.remove("showmore");
        known.remove("0");
        adapter.notifyDataSetChanged();
        return known.size();
    }

    /** Sends pesan, which the list's last row shows, with the send button view off meanwhile. */
    void send(String action, String pesan, View view) {
        // The view stays off until SendTask's onPostExecute turns it back on, whatever the answer.
        view.setEnabled(false);
        new SendTask(action, pesan, view).execute();
    }

    /** The row becomes the message as the server stored it, or a failed one (status "9"). */
    class SendTask extends AsyncTask<Void, Void, JSONObject> {
        final String action;
        final HashMap<String, String> params = new HashMap<String, String>();
        /**
         * Taken when send builds the task, so it is the row the caller has just appended. The
         * reference stays right even if rows are inserted later.
         */
        final HashMap<String, String> row = list.get(list.size() - 1);
        final View view;

        SendTask(String action, String pesan, View view) {
            this.action = action;
            this.view = view;
            params.put("pesan", pesan);
        }

        protected JSONObject doInBackground(Void... nothing) {
            return new setting(activity.getApplicationContext()).post(action, params);
        }

        protected void onPostExecute(JSONObject result) {
            view.setEnabled(true);
            if (status(result).equals("1")) {
                // The stored message's fields overwrite the pending row's; once they hold its
                // iddata, a later poll skips the copy.
                row.putAll(setting.toMap(result.optJSONObject("data")));
            } else {
                // A failed send keeps its row and text, marked "9" for the adapter.
                row.put("status", "9");
            }
            adapter.notifyDataSetChanged();
        }
    }
}
