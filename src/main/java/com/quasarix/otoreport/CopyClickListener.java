package com.quasarix.otoreport;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.otoreport.anggacell.R;

/**
 * View click handler that copies the string given at construction to the system clipboard as plain
 * text and confirms it with a short toast from MainActivity's resources.
 */
class CopyClickListener implements View.OnClickListener {

    CopyClickListener(MainActivity activity, String text) {
        this.activity=activity;
        this.text = text;
    }

    final MainActivity activity;
    final String text;

    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // "dikopi" is only the clip's label; what gets pasted is the text field.
        ClipData clip = ClipData.newPlainText("dikopi", text);
        clipboard.setPrimaryClip(clip);
        // The toast message is read from the dikopi2 string resource.
        Toast toast = Toast.makeText(activity.getApplicationContext(), activity.getApplicationContext().getString(R.string.dikopi2).toString(), Toast.LENGTH_SHORT);
        toast.show();
    }
}
