/*
 * Bluetooth print button on StrukMutasi. It looks up the default adapter and warns if the device
 * has none. If Bluetooth is off it asks the user to turn it on; otherwise it prints over
 * Bluetooth.
 */
package com.quasarix.otoreport;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.otoreport.anggacell.R;

class StrukMutasiBluetoothClickListener implements View.OnClickListener {
    final StrukMutasi mutasi;

    StrukMutasiBluetoothClickListener(StrukMutasi mutasi) {
        this.mutasi = mutasi;
    }

    @Override
    public void onClick(View view) {
        // Stored on the activity so that its own methods, such as printViaBluetooth, can use the
        // same adapter.
        mutasi.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mutasi.bluetoothAdapter == null) {
            //Handle device that does not support Bluetooth
            Toast.makeText(mutasi.getApplicationContext(),
                    mutasi.getApplicationContext().getString(R.string.nobluetooth).toString(),
                    Toast.LENGTH_LONG).show();
        } else if (!mutasi.bluetoothAdapter.isEnabled()) {
            //Request user to turn on Bluetooth
            Intent enableBT = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            enableBT.putExtra("idtrx", "");
            // The answer returns to the activity under request code 1, and this path does not
            // start printing itself.
            mutasi.startActivityForResult(enableBT, 1);
        } else {
            // Marks the print as started by the user before printViaBluetooth runs.
            mutasi.userTriggered = true;
            mutasi.printViaBluetooth();
        }
    }
}
