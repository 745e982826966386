package com.quasarix.otoreport;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

// Listener klik perangkat di dialog daftar perangkat StrukTransaksi.
class StrukDeviceItemClickListener implements AdapterView.OnItemClickListener {
    final StrukTransaksi activity;

    StrukDeviceItemClickListener(StrukTransaksi activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // cancel discovery stlah menentukan alamat printer
        activity.bluetoothAdapter.cancelDiscovery();
        if (activity.devicesDialog != null) {
            activity.devicesDialog.dismiss();
        }
        // The clicked row view must itself be a TextView, or this cast throws.
        activity.printerAddress = ((TextView) view).getText().toString();
        // The last 17 characters are taken as the MAC address, e.g. "00:11:22:33:44:55" (6 pairs
        // plus 5 colons). A label shorter than 17 characters throws
        // StringIndexOutOfBoundsException.
        String address = activity.printerAddress.substring(activity.printerAddress.length() - 17);
        // cari printer sesuai alamat
        activity.bluetoothDevice = activity.bluetoothAdapter.getRemoteDevice(address);
        // The dialog is indeterminate and cannot be cancelled. StrukConnectHandler dismisses it
        // once the connect attempt reports back.
        activity.progressDialog = ProgressDialog.show(activity, "Connecting...", activity.bluetoothDevice.getName() + "\n" + activity.bluetoothDevice.getAddress(), true, false);
        // Menjalankan run() activity di background thread agar UI thread tidak terblokir
        // selama proses koneksi Bluetooth
        new Thread(activity).start();
    }
}
