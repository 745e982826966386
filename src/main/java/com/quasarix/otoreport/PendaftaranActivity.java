package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.otoreport.anggacell.R;

import org.json.JSONObject;

/** A new member's application: name, address and phone, sent for the admin to verify. */
public class PendaftaranActivity extends AlertReceivingActivity {
    static final int[] FIELDS = {R.id.daftarNama, R.id.daftarAlamat, R.id.daftarHP};
    static final String[] KEYS = {"nama", "alamat", "nohp"};


    /** The application was taken: the server's answer, and the form empties. */
    static class PendaftaranDialog {
        PendaftaranDialog(PendaftaranActivity activity, String pesan) {
            activity.alert(R.string.berhasil, pesan, new PendaftaranCancelListener(this));
            for (int field : FIELDS) {
                ((EditText) activity.findViewById(field)).setText("");
            }
        }
    }

    /** It was not: refused or no connection (OK closes), or the session ended (OK logs out). */
    static class PendaftaranDialog2 {
        final PendaftaranActivity activity;

        PendaftaranDialog2(PendaftaranActivity activity, JSONObject result) {
            this.activity = activity;
            if (result == null) {
                activity.alert(R.string.gagal, activity.getString(R.string.gagalkoneksi), new PendaftaranCancelDialogListener(this));
            } else if (result.optString("status").equals("2")) {
                activity.alert(R.string.gagal, result.optString("pesan"), new PendaftaranLogoutListener(this));
            } else {
                activity.alert(R.string.gagal, result.optString("pesan"), new PendaftaranCancelListener2(this));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pendaftaran);
        alertReceiver = new PendaftaranAlertReceiver(this);
        findViewById(R.id.content).setOnTouchListener(new PendaftaranHideKeyboardListener(this));
        findViewById(R.id.kirim).setOnClickListener(new PendaftaranSubmitListener(this));
        findViewById(R.id.kembali).setOnClickListener(new PendaftaranBackToMainListener(this));
    }

    void alert(int title, String pesan, DialogInterface.OnClickListener button) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(pesan).setCancelable(false)
                .setPositiveButton(R.string.ok, button).show();
    }

    /** Sends the form; view stays off until the answer is in. */
    void NetAsync(final View view) {
        view.setEnabled(false);
        new ServerTask(this, "pendaftaran", ServerTask.fields(this, FIELDS, KEYS), result -> {
            view.setEnabled(true);
            if (result != null && result.optString("status").equals("1")) {
                new PendaftaranDialog(this, result.optString("pesan"));
            } else {
                new PendaftaranDialog2(this, result);
            }
        }).execute();
    }
}
