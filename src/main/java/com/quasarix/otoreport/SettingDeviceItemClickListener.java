package com.quasarix.otoreport;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

// Listener klik perangkat di dialog daftar perangkat SettingStruk.
class SettingDeviceItemClickListener implements AdapterView.OnItemClickListener {
    final SettingStruk activity;
    SettingDeviceItemClickListener(SettingStruk activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // cancel discovery stlah menentukan alamat printer
        activity.bluetoothAdapter.cancelDiscovery();
        if (activity.devicesDialog != null) {
            activity.devicesDialog.dismiss();
        }
        // The clicked row must itself be a TextView ending in the MAC address. For example,
        // "POS58\n00:11:22:33:44:55" yields "00:11:22:33:44:55". Shorter labels throw.
        activity.printerLabel = ((TextView) view).getText().toString();
        // Ekstrak alamat MAC dari 17 karakter terakhir label perangkat
        String address = activity.printerLabel.substring(activity.printerLabel.length() - 17);
        // cari printer sesuai alamat
        activity.bluetoothDevice = activity.bluetoothAdapter.getRemoteDevice(address);
        // The dialog is not cancellable and closes only when SettingStrukConnectHandler handles
        // the result.
        activity.progressDialog = ProgressDialog.show(activity, "Connecting...", activity.bluetoothDevice.getName() + "\n" + activity.bluetoothDevice.getAddress(), true, false);
        // Menjalankan run() activity di background thread agar UI thread tidak terblokir
        // selama proses koneksi Bluetooth
        new Thread(activity).start();
    }
}
