/*
 * Sends a chat message. It hides the keyboard, adds the typed text at once as a local row at the
 * end of the activity's chat list, clears the input and starts the network task. Empty input only
 * shows a toast.
 */
package com.quasarix.otoreport;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.otoreport.anggacell.R;

import java.util.HashMap;

class CsoSendChatListener implements View.OnClickListener {
	final CsoActivity activity;
	
	CsoSendChatListener(CsoActivity theact) {
		activity = theact;
	}
	
	public void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getRootView().getWindowToken(), 0); 
		EditText pesankirim = (EditText) activity.findViewById(R.id.textchat);
		String strpesan = pesankirim.getText().toString(); 
		
		// Any non-empty text passes, including text made only of spaces.
		if(!strpesan.equals("")&&strpesan.length() > 0) {
			// Saved on the activity first, because the input box is emptied before NetAsync runs.
			activity.pendingMessage = strpesan;
			// The local row uses "0" for id, code and status, and the barusaja string as its time.
			String iddata = "0";
    	    String kodecso = "0";
            String tglchat = activity.getApplicationContext().getString(R.string.barusaja);
            String chatpesan = strpesan;
            String jenis = "inbox";
            String statuschat = "0";
            HashMap<String, String> datachat = new HashMap<String, String>();    
            
            EditText kotakchat = (EditText) activity.findViewById(R.id.textchat);
            kotakchat.setText("");

			datachat.put("iddata", iddata);
			datachat.put("kode", kodecso);
			datachat.put("tgl", tglchat);
			datachat.put("pesan", chatpesan);
			datachat.put("jenis", jenis);
			datachat.put("status", statuschat);
			
			// Adding at size() puts the row last, and notifyDataSetChanged redraws the list with
			// it.
			activity.chatList.add(activity.chatList.size(), datachat);
			activity.chatAdapter.notifyDataSetChanged();
			
			activity.NetAsync(activity.sendView);
		} else {
			Toast.makeText(activity.getApplicationContext(), R.string.semuawajibdiisi,Toast.LENGTH_SHORT).show();
		}
	}
}
