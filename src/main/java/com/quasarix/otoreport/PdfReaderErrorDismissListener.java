/*
 * OK-button handler for the alert shown when no app can open the PDF; it only cancels that dialog.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class PdfReaderErrorDismissListener implements DialogInterface.OnClickListener {
    final StrukPdfOpenClickListener holder;

    PdfReaderErrorDismissListener(StrukPdfOpenClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
