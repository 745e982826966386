/*
 * Finishes a Bluetooth connection attempt in StrukTransaksi on the handler's looper thread. It
 * closes the progress dialog. When connected, it saves the printer label, shows the printer name,
 * and starts printing unless a button started the connection. Otherwise it shows a failure toast.
 */
package com.quasarix.otoreport;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import com.otoreport.anggacell.R;

// Handler hasil koneksi Bluetooth di StrukTransaksi.
class StrukConnectHandler extends Handler {
    final StrukTransaksi activity;

    StrukConnectHandler(StrukTransaksi activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.progressDialog.dismiss();
        if (activity.connected) {
            SharedPreferences.Editor editor = activity.settings.edit();
            // The whole device label, not just the address, is stored under "setprinter".
            editor.putString("setprinter", activity.printerAddress);
            editor.commit();
            // Atur label nama printer: pakai bagian sebelum "Address" (atau "-" jika kosong)
            if (activity.printerAddress == null || activity.printerAddress.equals("")) {
                TextView printer = activity.findViewById(R.id.printer);
                printer.setText("-");
            } else {
                // Splitting "Printer Address: XX" on "Address" leaves "Printer " in Items[0],
                // which is trimmed to "Printer". A label without "Address" is shown whole.
                String[] Items = activity.printerAddress.split("Address");
                TextView printer = activity.findViewById(R.id.printer);
                printer.setText(Items[0].trim());
            }
            if (!activity.userInitiated) {
                // Jalankan StrukPrintThread bila koneksi tidak dipicu dari tombol
                new StrukPrintThread(this).start();
            }
        } else {
            Toast.makeText(activity, activity.getApplicationContext().getString(R.string.gagalkonekblutut).toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
