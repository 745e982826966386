/*
 * Sends a chat message from the inbox history screen. It hides the keyboard and rejects empty
 * input. It then appends the message to the list as a local placeholder row and calls the
 * activity's NetAsync with the current view.
 */
package com.quasarix.otoreport;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.otoreport.anggacell.R;

import java.util.HashMap;

class HistoryInboxSendClickListener implements View.OnClickListener {
    final HistoryInboxActivity activity;

    HistoryInboxSendClickListener(HistoryInboxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getRootView().getWindowToken(), 0);
        EditText text = (EditText) activity.findViewById(R.id.textchat);
        String messageText = text.getText().toString();

        // Both checks are true only for the empty string, so text made only of spaces still
        // passes.
        if (messageText.equals("") || messageText.length() <= 0) {
            Toast.makeText(activity.getApplicationContext(), R.string.semuawajibdiisi, Toast.LENGTH_SHORT).show();
        } else {
            // The text is stored on the activity before the input box is emptied just below.
            activity.pendingMessage = messageText;

            HashMap<String, String> data = new HashMap<String, String>();
            EditText edittext = (EditText) activity.findViewById(R.id.textchat);
            edittext.setText("");
            // The placeholder uses "0" as its id, code and status. Because status "0" is not "9",
            // the adapter draws it as a normal inbox bubble, not a failed one.
            final String id = "0";
            data.put("iddata", id);
            data.put("kode", id);
            data.put("tgl", activity.getApplicationContext().getString(R.string.barusaja));
            data.put("pesan", messageText);
            data.put("jenis", "inbox");
            data.put("status", id);
            // Adding at index size places the new row last. Setting the adapter again and
            // notifying it redraws the list.
            activity.messageList.add(activity.messageList.size(), data);
            activity.listView.setAdapter(activity.adapter);
            activity.adapter.notifyDataSetChanged();
            activity.NetAsync(activity.currentView);
        }
    }
}
