/*
 * Starts printer selection on the receipt settings screen. It stores the device's Bluetooth
 * adapter on SettingStruk and shows a toast when there is none. When connectAllowed agrees, it
 * either asks the user to turn Bluetooth on or opens the device list directly.
 */
package com.quasarix.otoreport;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.otoreport.anggacell.R;

class SettingStrukBluetoothListener implements View.OnClickListener {
    final SettingStruk activity;

    SettingStrukBluetoothListener(SettingStruk activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (activity.bluetoothAdapter == null) {
            Toast.makeText(activity.getApplicationContext(),
                    activity.getApplicationContext().getString(R.string.nobluetooth).toString(),
                    Toast.LENGTH_LONG).show();
        } else if (activity.connectAllowed()) {
            if(!activity.bluetoothAdapter.isEnabled()) {
                Intent enableBluetooth = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                enableBluetooth.putExtra("", "");
                // The user's answer arrives in the activity's onActivityResult with request code
                // 1, so the device list is not opened from here in this case.
                activity.startActivityForResult(enableBluetooth, 1);
            } else {
                activity.openDeviceList();
            }
        }
    }
}
