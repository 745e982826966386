/*
 * Connects to the printer picked from the device list. It stops discovery, closes the list,
 * records the row text as the selected device, and starts the activity's own run method on a
 * background thread behind a progress dialog.
 */
package com.quasarix.otoreport;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class MutasiDeviceClickListener implements AdapterView.OnItemClickListener {
    final StrukMutasi activity;

    MutasiDeviceClickListener(StrukMutasi activity) {
        this.activity = activity;
    }
    public void onItemClick(AdapterView av, View v, int arg2, long arg3) {
        // Discovery is cancelled first because an ongoing scan slows down a Bluetooth connection.
        activity.bluetoothAdapter.cancelDiscovery();
        if (activity.deviceListDialog != null) {
            activity.deviceListDialog.dismiss();
        }
        activity.selectedDevice = ((TextView) v).getText().toString();
        // The last 17 characters are taken as the address, which is the length of a
        // colon-separated Bluetooth address; shorter row text makes substring throw.
        String remoteDeviceAddress = activity.selectedDevice
                .substring(activity.selectedDevice.length() - 17);

        activity.bluetoothDevice = activity.bluetoothAdapter.getRemoteDevice(remoteDeviceAddress);
        // The dialog is not cancelable; MutasiConnectHandler dismisses it when the attempt
        // finishes.
        activity.connectingDialog = ProgressDialog.show(activity, "Connecting...", activity.bluetoothDevice.getName() + "\n"
                + activity.bluetoothDevice.getAddress(), true, false);
        Thread connectThread = new Thread(activity);
        connectThread.start();

    }
}
