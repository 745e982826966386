/*
 * Long-press handler for StrukActivity's list. It copies the number shown in the pressed row's
 * notujuancp view to the system clipboard as plain text, then confirms with a short toast that
 * appends the dikopi string to the number.
 */
package com.quasarix.otoreport;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.otoreport.anggacell.R;

class CopyNumberLongClickListener implements AdapterView.OnItemLongClickListener {
    final StrukActivity.StrukActivityDialog host;

    CopyNumberLongClickListener(StrukActivity.StrukActivityDialog host) {
        this.host = host;
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        // ClipboardManager and ClipData exist only from Honeycomb on. On older devices nothing is
        // copied, but the long press is still reported as handled.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.HONEYCOMB) {
            String number = ((TextView) view.findViewById(R.id.notujuancp)).getText().toString();
            ClipboardManager clipboard = (ClipboardManager) host.owner.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("dikopi", number);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(host.owner.getApplicationContext(),
                    number + " " + host.owner.getApplicationContext().getString(R.string.dikopi).toString(), Toast.LENGTH_SHORT).show();
        }
        // Returning true consumes the long press, so the list does not also perform a normal item
        // click for it.
        return true;
    }
}
