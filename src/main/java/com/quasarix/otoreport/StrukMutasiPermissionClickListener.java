/*
 * Save button on StrukMutasi. If write-external-storage is not granted, it asks for it, showing a
 * rationale dialog first when the system suggests one. It then saves the receipt through
 * SaveStrukTask when a selling price is set, or prints it directly otherwise.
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

class StrukMutasiPermissionClickListener implements View.OnClickListener {
    final StrukMutasi mutasi;

    StrukMutasiPermissionClickListener(StrukMutasi mutasi) {
        this.mutasi = mutasi;
    }

    @Override
    public void onClick(View view) {
        if (ContextCompat.checkSelfPermission(mutasi,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // This is true after an earlier denial that did not choose "don't ask again". In that
            // case the dialog explains the need before the request.
            if (ActivityCompat.shouldShowRequestPermissionRationale(mutasi,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                new AlertDialog.Builder(mutasi)
                        .setTitle(mutasi.getApplicationContext()
                                .getString(R.string.permintaanijinsimpan))
                        .setMessage(mutasi.getApplicationContext()
                                .getString(R.string.ijinsimpan))
                        .setPositiveButton(android.R.string.ok, new StoragePermissionPositiveListener(this))
                        .setNegativeButton(R.string.tolak, new PermissionDenyDialogListener(this))
                        .show();
            } else {
                ActivityCompat.requestPermissions(mutasi,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            }
        }
        // The permission request does not block, so the code from here on runs at once, before the
        // user answers.
        EditText text = (EditText) mutasi.findViewById(R.id.hargajual);
        // A null or empty selling price skips the save task and goes straight to printing.
        if (mutasi.sellingPrice != null && !mutasi.sellingPrice.equals("")) {
            mutasi.new SaveStrukTask()
                    .execute();
        } else {
            mutasi.userTriggered = true;
            mutasi.printStruk();
        }
    }
}
