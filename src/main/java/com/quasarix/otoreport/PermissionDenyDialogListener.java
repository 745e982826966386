/*
 * Negative button of the storage permission rationale dialog. It takes no action, so the
 * permission stays ungranted and the AlertDialog button closes the dialog by itself.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class PermissionDenyDialogListener implements DialogInterface.OnClickListener {
    final StrukMutasiPermissionClickListener parent;

    PermissionDenyDialogListener(StrukMutasiPermissionClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
