/*
 * Close button of a StrukTransaksiDialog. It cancels the dialog, then closes the activity's
 * Bluetooth socket if one exists; a failed close is only logged.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

import java.io.IOException;

class StrukTransaksiCloseListener implements DialogInterface.OnClickListener {
	final StrukTransaksi.StrukTransaksiDialog owner;
	
	StrukTransaksiCloseListener(StrukTransaksi.StrukTransaksiDialog pass) {
		owner = pass;
	}
	
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
		if(owner.transaksi.bluetoothSocket != null) {
			try {
				owner.transaksi.bluetoothSocket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
