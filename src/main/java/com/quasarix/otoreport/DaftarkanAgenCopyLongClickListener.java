/*
 * Copies a message row to the clipboard on long press. The text of the row's pesan view is put on
 * the primary clip as plain text labelled "dikopi", and a toast confirms the copy.
 */
package com.quasarix.otoreport;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.otoreport.anggacell.R;

class DaftarkanAgenCopyLongClickListener implements AdapterView.OnItemLongClickListener {
    final DaftarkanAgenActivity activity;

    DaftarkanAgenCopyLongClickListener(DaftarkanAgenActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint({ "NewApi" })
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long arg3) {
        // ClipData and this ClipboardManager need API 11, which is why this check and the NewApi
        // suppression are here. On older devices a long press does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            TextView pesan = (TextView) view.findViewById(R.id.pesan);
            String copypesan = pesan.getText().toString();
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("dikopi",copypesan);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(activity.getApplicationContext(), activity.getApplicationContext().getString(R.string.pesan).toString()+ " " +activity.getApplicationContext().getString(R.string.dikopi).toString(), Toast. LENGTH_SHORT).show();
        }
        // True is returned on every path, so the long press is consumed and no item click follows,
        // even when nothing was copied.
        return true;
    }
}
