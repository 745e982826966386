/*
 * Click handler that shares the mutation receipt PDF through another app. It uses the same file
 * path and URI rules as OpenPdfClickListener. The file goes in as a send stream, not as the intent
 * data. If no app can take it, an error dialog is shown.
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

class SharePdfClickListener implements View.OnClickListener {
    final StrukMutasi activity;

    SharePdfClickListener(StrukMutasi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View pView) {
        // Example: transactionId 123 gives pdfDirectory/M123.pdf; if the file is missing, nothing
        // happens.
        File pdfFile = new File(activity.pdfDirectory.getAbsolutePath() + "/M" + activity.transactionId + ".pdf");
        if (pdfFile.exists()) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On Android N and later a FileProvider content URI is used, and its authority
                // must match the manifest entry.
                uri = FileProvider.getUriForFile(activity, "com.otoreport.anggacell", pdfFile);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                // The read grant lets the receiving app open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(pdfFile);
            }
            // The MIME type is set with setType because the file travels in EXTRA_STREAM.
            intent.setType("application/pdf");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // The chooser lists every app that accepts a PDF send.
            Intent intentChooser = Intent.createChooser(intent, "Share File");
            try {
                activity.startActivity(intentChooser);
            } catch (ActivityNotFoundException e) {
                // The error dialog's OK button is handled by SharePdfDialogListener.
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.gagal)
                        .setMessage(R.string.tidakbisasharepdf)
                        .setPositiveButton(R.string.ok, new SharePdfDialogListener(this)).show();
            }
        }
    }
}
