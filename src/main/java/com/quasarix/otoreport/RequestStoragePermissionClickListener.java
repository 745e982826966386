/*
 * OK-button handler for the storage permission explanation. It requests WRITE_EXTERNAL_STORAGE for
 * the print listener's activity, and request code 1 is what the activity's permission result
 * callback receives.
 */
package com.quasarix.otoreport;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

class RequestStoragePermissionClickListener implements DialogInterface.OnClickListener {
    final StrukTransaksiPrintClickListener holder;

    RequestStoragePermissionClickListener(StrukTransaksiPrintClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ActivityCompat.requestPermissions(this.holder.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }
}
