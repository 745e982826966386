/*
 * Dialog button handler for StrukTransaksi with the same effect as CloseFileDialogListener: it
 * cancels the dialog, closes the owner's output stream if set, and reveals layoutactionfile.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import com.otoreport.anggacell.R;

import java.io.IOException;

class CloseFileDialogListener2 implements DialogInterface.OnClickListener {
        final StrukTransaksi.TransaksiDialogHost host;
        CloseFileDialogListener2(final StrukTransaksi.TransaksiDialogHost hst) {
            host = hst;
        }

        public void onClick(final DialogInterface dialog, final int id) {
            dialog.cancel();
            // When outputStream is null, nothing is closed. A failed close is only printed and
            // does not stop the layout from being shown.
            if (this.host.owner.outputStream!=null){
                try {
                    this.host.owner.outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            LinearLayout layoutActionFile = (LinearLayout) host.owner.findViewById(R.id.layoutactionfile);
            layoutActionFile.setVisibility(View.VISIBLE);

        }
    }
