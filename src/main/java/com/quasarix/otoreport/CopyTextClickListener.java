/*
 * Click handler that copies a fixed string to the system clipboard and confirms with a short
 * toast.
 */
package com.quasarix.otoreport;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.otoreport.anggacell.R;

class CopyTextClickListener implements View.OnClickListener {
    final MainActivity activity;
    final EditText textField;
    final String textToCopy;

    CopyTextClickListener(MainActivity activity, EditText textField, String textToCopy) {
        this.activity = activity;
        this.textField = textField;
        this.textToCopy = textToCopy;
    }

    @Override
    public void onClick(View pView) {
        // Removing the key listener stops the user from typing in the field, while it can still be
        // selected.
        textField.setKeyListener(null);
        // The selection only highlights the field's text; the clipboard gets textToCopy, which can
        // differ from what the field shows.
        textField.selectAll();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is only metadata; the clipboard content is textToCopy.
        ClipData clip = ClipData.newPlainText("dikopi", textToCopy);
        clipboard.setPrimaryClip(clip);

        Toast toast = Toast.makeText(activity.getApplicationContext(), activity.getApplicationContext().getString(R.string.dikopi2).toString(), Toast.LENGTH_SHORT);
        toast.show();
    }
}
