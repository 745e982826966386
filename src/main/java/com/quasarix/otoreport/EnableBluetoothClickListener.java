/*
 * Checks for Bluetooth before printer selection in StrukTransaksi. It stores the default adapter
 * on the activity and shows a toast when the device has none. When Bluetooth is off it asks the
 * system to turn it on. Otherwise it marks the action as user-initiated and calls selectPrinter().
 */
package com.quasarix.otoreport;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.otoreport.anggacell.R;

// Listener tombol di StrukTransaksi yang memeriksa Bluetooth lalu memilih printer.
class EnableBluetoothClickListener implements View.OnClickListener {
    final StrukTransaksi activity;
    EnableBluetoothClickListener(StrukTransaksi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (activity.bluetoothAdapter == null) {
            // Perangkat tanpa hardware Bluetooth
            Toast.makeText(activity.getApplicationContext(), activity.getApplicationContext().getString(R.string.nobluetooth).toString(), Toast.LENGTH_LONG).show();
        } else {
            if (!activity.bluetoothAdapter.isEnabled()) {
                // Minta user mengaktifkan Bluetooth via intent sistem
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                enableBtIntent.putExtra("idtrx", "");
                // StrukTransaksi's result callback can recognise this request by request code 1.
                // The empty "idtrx" extra travels on the system intent.
                activity.startActivityForResult(enableBtIntent, 1);
            } else {
                activity.userInitiated = true;
                activity.selectPrinter();
            }
        }
    }
}
