/*
 * Dialog button handler that only cancels the dialog it is attached to. onClick never reads the
 * MainActivity.MainDialogHost passed to the constructor.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class CancelDialogListener3 implements DialogInterface.OnClickListener {
        final MainActivity.MainDialogHost host;
        CancelDialogListener3(final MainActivity.MainDialogHost hst)
        {
            host = hst;
        }

        public void onClick(final DialogInterface dialog, final int id) {
            dialog.cancel();
        }
    }
