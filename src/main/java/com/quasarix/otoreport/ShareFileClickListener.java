/*
 * Share button for StrukTransaksi. It looks for the receipt PDF of the current transaction and, if
 * the file exists, offers it to other apps through a chooser. From Android N on, the file is
 * exposed as a content URI from a FileProvider with read permission granted. Earlier versions use
 * a plain file URI. If no app can accept the share, an error dialog is shown.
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

class ShareFileClickListener implements View.OnClickListener {
    final StrukTransaksi transaksi;

    ShareFileClickListener(StrukTransaksi transaksi) {
        this.transaksi = transaksi;
    }

    public void onClick(View v) {
        Uri uri;
        // The path is strukDir/T<transactionId>.pdf, so id 123 gives T123.pdf.
        File sourceFile = new File(this.transaksi.strukDir.getAbsolutePath() + "/T" + this.transaksi.transactionId+".pdf");
        // When the file is missing, the click does nothing and shows no message.
        if (sourceFile.exists()) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority string must match the FileProvider declared for the app, otherwise
                // getUriForFile throws.
                uri = FileProvider.getUriForFile(this.transaksi, "com.otoreport.anggacell", sourceFile);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(sourceFile);
            }
            intent.setType("application/pdf");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // The chooser lets the user pick the target app on every share instead of relying on a
            // default.
            Intent sharedIntent = Intent.createChooser(intent, "Share File");
            try {
                this.transaksi.startActivity(sharedIntent);
            } catch (ActivityNotFoundException ex) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.transaksi);
                builder.setTitle(R.string.gagal).setMessage(R.string.tidakbisasharepdf).setPositiveButton(R.string.ok, new ResendDialogCancelListener(this)).show();
            }
        }
    }
}
