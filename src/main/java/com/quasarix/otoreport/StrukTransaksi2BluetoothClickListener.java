/*
 * Bluetooth print button on StrukTransaksi2. It takes the default adapter and warns if there is
 * none. If Bluetooth is off it asks the user to enable it; otherwise it prints over Bluetooth.
 */
package com.quasarix.otoreport;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.otoreport.anggacell.R;

class StrukTransaksi2BluetoothClickListener implements View.OnClickListener {
    final StrukTransaksi2 transaksi;

    StrukTransaksi2BluetoothClickListener(StrukTransaksi2 transaksi) {
        this.transaksi = transaksi;
    }

    @Override
    public void onClick(View view) {
        // Kept on the activity so that printViaBluetooth and its other methods use the same
        // adapter.
        transaksi.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (transaksi.bluetoothAdapter == null) {
            //Handle device that does not support Bluetooth
            Toast.makeText(transaksi.getApplicationContext(),
                    transaksi.getApplicationContext().getString(R.string.nobluetooth).toString(),
                    Toast.LENGTH_LONG).show();
        } else if (!transaksi.bluetoothAdapter.isEnabled()) {
            //Request user to turn on Bluetooth
            Intent enableBT = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            enableBT.putExtra("idtrx", "");
            // The user's choice returns to the activity under request code 1, and printing is not
            // started here in that case.
            transaksi.startActivityForResult(enableBT, 1);
        } else {
            // Flags the print as started by the user before printViaBluetooth runs.
            transaksi.userTriggered = true;
            transaksi.printViaBluetooth();
        }
    }
}
