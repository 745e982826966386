/*
 * Click handler that opens the mutation receipt PDF in an external viewer. It builds the file path
 * from the activity's pdfDirectory and transactionId. On Android N and later it shares the file
 * through a FileProvider content URI with a read grant, and on older versions it uses a plain file
 * URI. If no app can open the PDF, it shows an error dialog.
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

class OpenPdfClickListener implements View.OnClickListener {
    final StrukMutasi activity;

    OpenPdfClickListener(StrukMutasi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View pView) {
        // Example: transactionId 123 gives pdfDirectory/M123.pdf.
        File pdfFile = new File(activity.pdfDirectory.getAbsolutePath() + "/M" + activity.transactionId + ".pdf");
        // If the file does not exist, the click does nothing and shows no message.
        if(pdfFile.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority string must match the FileProvider declared in the app manifest,
                // or getUriForFile throws.
                uri = FileProvider.getUriForFile(activity, "com.otoreport.anggacell", pdfFile);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                // The grant lets the viewer read the content URI without storage permission.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(pdfFile);
            }
            intent.setDataAndType(uri, "application/pdf");
            // The chooser lets the user pick the viewer each time.
            Intent intentChooser = Intent.createChooser(intent, "Open File");
            try {
                activity.startActivity(intentChooser);
            } catch (ActivityNotFoundException e) {
                // The dialog's OK button only cancels it, through CancelDialogListener.
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.gagal)
                        .setMessage(R.string.tidakadapdfreader)
                        .setPositiveButton(R.string.ok, new CancelDialogListener(this)).show();
            }
        }
    }
}
