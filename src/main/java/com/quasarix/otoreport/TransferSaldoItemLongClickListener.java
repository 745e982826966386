/*
 * A long press on a transfer list row copies that row's pesan text to the clipboard. It then shows
 * a toast built from two string resources.
 */
package com.quasarix.otoreport;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.otoreport.anggacell.R;

class TransferSaldoItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final TransferSaldoActivity activity;

    TransferSaldoItemLongClickListener(TransferSaldoActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View itemView, int position, long id) {
        final int sdk = android.os.Build.VERSION.SDK_INT;
        // The clipboard API used here needs Honeycomb or later. On older releases nothing is
        // copied, but the press is still consumed.
        if (sdk >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            TextView pesan = (TextView) itemView.findViewById(R.id.pesan);
            String isipesan = pesan.getText().toString();
            ClipboardManager clipboard = (ClipboardManager)
                    activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("dikopi", isipesan);
            clipboard.setPrimaryClip(clip);

            // The toast text is the pesan string and the dikopi string joined by one space.
            String toastmsg = activity.getApplicationContext()
                    .getString(R.string.pesan).toString()
                    + " " +
                    activity.getApplicationContext().getString(R.string.dikopi).toString();

            Toast.makeText(activity.getApplicationContext(),
                    toastmsg, Toast.LENGTH_SHORT).show();
        }
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }
}
