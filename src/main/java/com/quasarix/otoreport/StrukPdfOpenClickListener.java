/*
 * Opens the transaction's PDF from the activity's struk directory in an external viewer through a
 * chooser. The file path is the directory plus "/T", transactionId and ".pdf"; if no such file
 * exists the click does nothing. On Android 7 and later the file is shared through a FileProvider
 * content URI with read access granted, because file URIs cannot be handed to other apps there;
 * earlier versions use a plain file URI.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.otoreport.anggacell.R;

import java.io.File;

class StrukPdfOpenClickListener implements View.OnClickListener {
    final StrukTransaksi activity;

    StrukPdfOpenClickListener(StrukTransaksi strukTransaksi) {
        this.activity = strukTransaksi;
    }

    @Override
    public void onClick(View view) {
        File strukpdf = new File(this.activity.strukDir.getAbsolutePath() + "/T" + this.activity.transactionId + ".pdf");
        if (strukpdf.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority must match a FileProvider declared by the app, otherwise
                // getUriForFile throws.
                uri = FileProvider.getUriForFile(this.activity, "com.otoreport.anggacell", strukpdf);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(strukpdf);
            }
            intent.setDataAndType(uri, "application/pdf");

            Intent chooser = Intent.createChooser(intent, "Open File");
            try {
                this.activity.startActivity(chooser);
            } catch (ActivityNotFoundException e) {
                new AlertDialog.Builder(this.activity).setTitle(R.string.gagal).setMessage(R.string.tidakadapdfreader).setPositiveButton(R.string.ok, new PdfReaderErrorDismissListener(this)).show();
            }
        }
    }
}
