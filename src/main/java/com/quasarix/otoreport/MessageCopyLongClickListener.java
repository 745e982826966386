/*
 * Copies the message text of a long-pressed chat row to the clipboard and confirms with a short
 * toast.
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

class MessageCopyLongClickListener implements AdapterView.OnItemLongClickListener {
    final CsoActivity activity;

    MessageCopyLongClickListener(CsoActivity activity) {
        this.activity = activity;
    }

    /**
     * The lint suppression covers the clipboard classes, which exist only from API 11; the version
     * check below keeps older devices out of that code.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
                                   long id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

            // The text is looked up inside the pressed row view, so exactly what that row displays
            // gets copied.
            TextView isipesan = (TextView) view.findViewById(R.id.isipesan);
            String message = isipesan.getText().toString();

            ClipboardManager clipboard = (ClipboardManager) activity
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            // A plain-text clip replaces the current clipboard contents; the label only describes
            // the clip and is not pasted.
            ClipData clip = ClipData.newPlainText("dikopi", message);
            clipboard.setPrimaryClip(clip);
            Toast showmsg = Toast.makeText(activity
                    .getApplicationContext(), activity.getApplicationContext()
                    .getString(R.string.dikopi2).toString(), Toast.LENGTH_SHORT);
            showmsg.show();
        }

        // Always true, even below API 11, so the long press is consumed and no item click follows
        // it.
        return true;
    }
}
