/*
 * Handles the print button on the StrukTransaksi2 receipt screen. It records the selling price and
 * clears userTriggered so that a successful connection leads to printing, then checks that there
 * is a receipt and that Bluetooth exists and is on. It loads the printer setting if none is held.
 * It then loads the unit price and stops, opens the device list, or connects straight to the
 * selected device on a background thread.
 */
package com.quasarix.otoreport;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.otoreport.anggacell.R;

class TransaksiPrintClickListener implements View.OnClickListener {
    final StrukTransaksi2 activity;

    TransaksiPrintClickListener(StrukTransaksi2 activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        EditText pjtampil = (EditText)activity.findViewById(R.id.hargajual);
        activity.sellingPrice = pjtampil.getText().toString();
        // Cleared before connecting, because TransaksiConnectHandler starts TransaksiPrintThread
        // only while this flag is false.
        activity.userTriggered = false;

        // Without receipt text there is nothing to print, so only a toast is shown.
        if (!activity.receiptText.equals("")){

            activity.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // getDefaultAdapter returns null on hardware without Bluetooth.
            if(activity.bluetoothAdapter!=null) {
                if (!activity.bluetoothAdapter.isEnabled()) {
                    Intent enableBtIntent = new Intent(
                            BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    enableBtIntent.putExtra("", "");
                    // Asks the user to turn Bluetooth on, using request code 1; this tap does not
                    // go on to connect.
                    activity.startActivityForResult(enableBtIntent,
                            1);
                } else {
                    String dvc = activity.selectedPrinter;

                    if (dvc == null || dvc.equals("")) {
                        // The decision to connect below checks selectedDevice, not
                        // selectedPrinter.
                        activity.loadPrinterSetting();

                    }

                    dvc = activity.adminFee;
                    if (dvc == null
                            || dvc.equals("")) {
                        // The dvc variable now holds the admin fee; when there is none, the unit
                        // price is loaded and this tap ends without connecting.
                        activity.loadUnitPrice();

                    } else {

                        dvc = activity.selectedDevice;
                        if (dvc == null || dvc.equals("")){
                            // With no device chosen the list is shown, and
                            // TransaksiDeviceClickListener then connects to the row the user
                            // picks.
                            activity.showDeviceList();

                        } else{
                            // This follows the same connect path as TransaksiDeviceClickListener:
                            // the last 17 characters are the address, and the activity's run
                            // method connects on a new thread behind a dialog that the connect
                            // handler dismisses.
                            String remoteDeviceAddress = activity.selectedDevice
                                    .substring(activity.selectedDevice.length() - 17);

                            activity.bluetoothDevice = activity.bluetoothAdapter.getRemoteDevice(remoteDeviceAddress);
                            activity.connectingDialog = ProgressDialog.show(activity, "Connecting...", activity.bluetoothDevice.getName() + "\n"
                                    + activity.bluetoothDevice.getAddress(), true, false);
                            Thread connectThread = new Thread(activity);
                            connectThread.start();
                        }

                    }

                }
            }else {
                Toast.makeText(
                        activity.getApplicationContext(),
                        activity.getApplicationContext()
                                .getString(R.string.nobluetooth)
                                .toString(), Toast.LENGTH_LONG)
                        .show();
            }

        } else {
            Toast.makeText(activity.getApplicationContext(),
                    activity.getApplicationContext().getString(R.string.gabisacetak).toString(), Toast.LENGTH_LONG)
                    .show();
        }

    }
}
