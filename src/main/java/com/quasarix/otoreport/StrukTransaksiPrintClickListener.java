/*
 * Starts printing a transaction from StrukTransaksi. If storage write permission is missing, it
 * requests it, first showing an explanation dialog when the system says one is due, but it does
 * not wait for the answer. It then saves the hargajual field as sellingPrice. Finally it either
 * runs a PrintTask or, when the printer address or paper setting is missing, sets printPending and
 * opens the picker for what is missing.
 */
package com.quasarix.otoreport;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.otoreport.anggacell.R;

class StrukTransaksiPrintClickListener implements View.OnClickListener {
    final StrukTransaksi activity;

    StrukTransaksiPrintClickListener(StrukTransaksi strukTransaksi) {
        this.activity = strukTransaksi;
    }

    @Override
    public void onClick(View view) {
        if (ContextCompat.checkSelfPermission(this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Show an expanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.

                new AlertDialog.Builder(this.activity).setTitle(this.activity.getApplicationContext().getString(R.string.permintaanijinsimpan))
                        .setMessage(this.activity.getApplicationContext().getString(R.string.ijinsimpan))
                        .setPositiveButton(android.R.string.ok, new RequestStoragePermissionClickListener(this))
                        .setNegativeButton(R.string.tolak, new NoOpPermissionDialogListener(this))
                        .show();

            } else {

                // No explanation needed, we can request the permission.

                ActivityCompat.requestPermissions(this.activity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            }
        }
        // Reached whether or not permission was just requested, because the request only returns
        // its result later.
        EditText hargajual = this.activity.findViewById(R.id.hargajual);
        this.activity.sellingPrice = hargajual.getText().toString();
        // Mode "n" needs only a printer address; every other mode also needs a paper setting that
        // is neither empty nor "0".
        if (this.activity.printMode.equals("n")) {
            if (this.activity.printerAddress != null && !this.activity.printerAddress.equals("")) {
                this.activity.new PrintTask().execute();
            } else {
                this.activity.printPending = true;
                this.activity.selectPrinter();
            }
        } else {
            if (this.activity.paperSetting != null && !this.activity.paperSetting.equals("") && !this.activity.paperSetting.equals("0")
                    && this.activity.printerAddress != null && !this.activity.printerAddress.equals("")) {
                this.activity.new PrintTask().execute();
            } else if (this.activity.paperSetting == null || this.activity.paperSetting.equals("") || this.activity.paperSetting.equals("0")) {
                this.activity.printPending = true;
                this.activity.promptPaper();
            } else if (this.activity.printerAddress == null || this.activity.printerAddress.equals("")) {
                this.activity.printPending = true;
                this.activity.selectPrinter();
            }
        }
    }
}
