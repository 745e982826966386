/*
 * Print-button handler for StrukTransaksi. It writes the entered selling price and other state
 * into its owner, and when every check passes it shows a progress dialog and starts a thread that
 * runs the owner itself. When a check fails, it hands control to the owner: a Bluetooth enable
 * request, selectPrinter, showAddressDialog, or a toast.
 */
package com.quasarix.otoreport;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.otoreport.anggacell.R;

/**
 * Print button. It checks the receipt, Bluetooth hardware, Bluetooth on, printer type (paper) and printer
 * address in that order, and connects only when all are present.
 */
class PrintClickListener2 implements View.OnClickListener {
        final StrukTransaksi.TransaksiPrintHost host;
        PrintClickListener2(final StrukTransaksi.TransaksiPrintHost hst) {
            host = hst;
        }

        public void onClick(View v) {
            EditText txtHargaJual = (EditText)host.owner.findViewById(R.id.hargajual);
            // The selling price and the userInitiated reset happen before any check, so they apply
            // even when printing cannot start yet.
            host.owner.sellingPrice = txtHargaJual.getText().toString();
            host.owner.userInitiated = false;
            if (!host.owner.defaultReceipt.equals("")) {
                // The adapter is stored on the owner, where the other print steps read it. A null
                // value means the device has no Bluetooth.
                host.owner.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

                if (host.owner.bluetoothAdapter != null) {
                    if (!host.owner.bluetoothAdapter.isEnabled()) {
                        // Request code 1 tags the enable request. This click ends once the request
                        // is sent; nothing in this method retries printing afterwards.
                        Intent enableBluetooth = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        enableBluetooth.putExtra("idtrx","");
                        host.owner.startActivityForResult(enableBluetooth,1);
                    } else {
                        // paperSetting is checked before printerAddress, so a missing paper choice
                        // leads to selectPrinter even when an address is stored.
                        if (host.owner.paperSetting!=null && !host.owner.paperSetting.equals("")) {
                            if (host.owner.printerAddress!=null && !host.owner.printerAddress.equals("")){
                                // the device address is the last 17 characters (MAC format)
                                String remoteDeviceAddress = host.owner.printerAddress.substring(host.owner.printerAddress.length()-17);
                                host.owner.bluetoothDevice = host.owner.bluetoothAdapter.getRemoteDevice(remoteDeviceAddress);
                                // The last two arguments make the dialog indeterminate and not
                                // cancelable, so it stays up until the owner dismisses it.
                                host.owner.progressDialog = ProgressDialog.show(host.owner, "Connecting...", host.owner.bluetoothDevice.getName() + "\n" + host.owner.bluetoothDevice.getAddress(), true, false);
                                // The owner is the Runnable, so the connection work runs in its
                                // run method, off the UI thread.
                                Thread socketThread = new Thread(host.owner);
                                socketThread.start();
                            } else {
                                host.owner.showAddressDialog();
                            }
                        } else {
                            host.owner.selectPrinter();
                        }
                    }
                } else {
                    Toast.makeText(host.owner.getApplicationContext(), host.owner.getApplicationContext().getString(R.string.nobluetooth).toString(), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(host.owner.getApplicationContext(), host.owner.getApplicationContext().getString(R.string.gabisacetak).toString(), Toast.LENGTH_LONG).show();
            }
        }
    }
