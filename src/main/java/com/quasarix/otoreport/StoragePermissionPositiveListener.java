/*
 * Positive button of the storage permission rationale. It asks the system for
 * write-external-storage access on behalf of StrukMutasi.
 */
package com.quasarix.otoreport;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

class StoragePermissionPositiveListener implements DialogInterface.OnClickListener {
    final StrukMutasiPermissionClickListener parent;

    StoragePermissionPositiveListener(StrukMutasiPermissionClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Uses request code 1, the same code as the direct request, so both paths report back to
        // StrukMutasi with the same code.
        ActivityCompat.requestPermissions(parent.mutasi,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }
}
