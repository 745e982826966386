package com.quasarix.otoreport;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.otoreport.anggacell.R;

import org.json.JSONObject;

/**
 * OK on a failure dialog when the server said the session ended ("2"), for the screens that have no
 * session listener of their own: logs out at MainActivity, as the other screens' listeners do.
 */
class SessionLogoutListener implements DialogInterface.OnClickListener {
    final Activity activity;

    SessionLogoutListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        intent.putExtra("logout", true);
        activity.startActivity(intent);
    }

    /**
     * Shows why a call failed: the server's message, or the connection failure when result is null.
     * Its OK logs out when the session ended, else runs next.
     */
    static void showFailure(Activity activity, JSONObject result, DialogInterface.OnClickListener next) {
        boolean ended = result != null && result.optString("status").equals("2");
        new AlertDialog.Builder(activity)
                .setTitle(R.string.gagal)
                .setMessage(result == null ? activity.getString(R.string.gagalkoneksi) : result.optString("pesan"))
                .setCancelable(false)
                .setPositiveButton(R.string.ok, ended ? new SessionLogoutListener(activity) : next)
                .show();
    }
}
