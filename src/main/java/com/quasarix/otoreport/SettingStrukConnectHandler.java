/*
 * Runs after a Bluetooth connection attempt in SettingStruk, on the looper of the thread that
 * created the handler. It closes the progress dialog, then reads the activity's connected flag. If
 * connected, it saves and shows the chosen printer; otherwise it shows a failure toast.
 */
package com.quasarix.otoreport;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import com.otoreport.anggacell.R;

// Handler hasil koneksi Bluetooth di SettingStruk.
class SettingStrukConnectHandler extends Handler {
    final SettingStruk activity;

    SettingStrukConnectHandler(SettingStruk activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The progressDialog set before the connect thread started is closed for both outcomes.
        activity.progressDialog.dismiss();
        if (activity.connected) {
            // Simpan pilihan printer ke SharedPreferences
            SharedPreferences.Editor editor = activity.preferences.edit();
            // The full device label is saved under "setprinter" with commit, which writes
            // synchronously.
            editor.putString("setprinter", activity.printerLabel);
            editor.commit();
            // Atur label printer: "Address: " diganti baris baru (atau "-" jika kosong)
            if (activity.printerLabel == null || activity.printerLabel.equals("")) {
                TextView printer = activity.findViewById(R.id.printer);
                printer.setText("-");
            } else {
                TextView printer = activity.findViewById(R.id.printer);
                // For a label like "Printer Address: 00:11:22:33:44:55", the name and the address
                // end up on two separate lines.
                printer.setText(activity.printerLabel.replace("Address: ", "\n"));
            }
        } else {
            Toast.makeText(activity, activity.getApplicationContext().getString(R.string.gagalkonekblutut).toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
