/*
 * Print button handler for StrukMutasi that checks, in order, for receipt text, a Bluetooth
 * adapter, Bluetooth being on, a chosen paper size and a chosen printer. A failed check ends in a
 * toast, a request to enable Bluetooth, or a setup dialog. When all pass, it resolves the
 * printer's address, shows a connecting progress dialog and runs the activity as a Runnable on a
 * new thread, sharing state through fields of controller.activity.
 */
package com.quasarix.otoreport;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.otoreport.anggacell.R;

class PrintClickListener implements View.OnClickListener {

    PrintClickListener(final StrukMutasi.PrintController controller) {
        this.controller = controller;
    }

    final StrukMutasi.PrintController controller;

    public void onClick(View v) {
        // The connect-only flag is reset before any check, so the connection it starts prints.
        controller.activity.userTriggered = false;
        if (!controller.activity.receiptText.equals("")) {
            // check if bluetooth is available
            controller.activity.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (controller.activity.bluetoothAdapter != null) {
                // check is enabled
                if (!controller.activity.bluetoothAdapter.isEnabled()) {
                    // Request code 1 is how the activity's result callback recognises the answer
                    // to this enable request.
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    enableBtIntent.putExtra("idtrx", "");
                    controller.activity.startActivityForResult(enableBtIntent, 1);
                }else{
                    // verify printer stuff
                    if(controller.activity.printerPaper == null || controller.activity.printerPaper.equals("")){
                        controller.activity.showPaperDialog();
                        return;
                    }
                    if(controller.activity.selectedDevice==null || controller.activity.selectedDevice.equals("")){
                        controller.activity.showPrinterDialog();
                        return;
                    }

                    // try to do some printing stuff
                    String address = controller.activity.selectedDevice;
                    // selectedDevice must end with the 17-character address, e.g. "Printer
                    // AA:BB:CC:DD:EE:FF". A shorter value makes substring throw.
                    address = address.substring(address.length()-17);

                    // getRemoteDevice throws IllegalArgumentException if the extracted text is not
                    // a valid Bluetooth address.
                    controller.activity.bluetoothDevice = controller.activity.bluetoothAdapter.getRemoteDevice(address);

                    // The progress dialog is indeterminate and cannot be cancelled by the user, so
                    // the connecting code has to dismiss it.
                    controller.activity.connectingDialog = ProgressDialog.show(controller.activity, "Connecting...",
                            controller.activity.bluetoothDevice.getName() + "\n" + controller.activity.bluetoothDevice.getAddress(), true, false);
                    (new Thread(controller.activity)).start();
                }
            } else {
                Toast.makeText(controller.activity.getApplicationContext(), controller.activity.getApplicationContext().getString(R.string.nobluetooth).toString(), Toast.LENGTH_LONG).show();
            }
        }else{
            Toast.makeText(controller.activity.getApplicationContext(), controller.activity.getApplicationContext().getString(R.string.gabisacetak).toString(), Toast.LENGTH_LONG).show();
        }
    }
}
