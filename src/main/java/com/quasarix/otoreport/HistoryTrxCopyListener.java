/*
 * Long-press handler for the history list. It copies the row's notujuancp text to the clipboard
 * and shows a toast naming the copied text.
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

@SuppressLint("NewApi")
class HistoryTrxCopyListener implements AdapterView.OnItemLongClickListener {
	final HistoryTrxActivity activity;
	
	HistoryTrxCopyListener(HistoryTrxActivity theact) {
		activity = theact;
	}
	public boolean onItemLongClick(AdapterView<?> parent, View view,int position, long id) {
		// ClipData and this ClipboardManager exist only from Honeycomb on; older devices get no
		// copy.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { 
			TextView ntc = (TextView) view.findViewById(R.id.notujuancp);
			String datakopi = ntc.getText().toString();
			ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText("dikopi",datakopi);
			clipboard.setPrimaryClip(clip);	
			Toast.makeText(activity.getApplicationContext(), datakopi+ " " + activity.getApplicationContext().getString(R.string.dikopi).toString(), Toast.LENGTH_SHORT).show();
		}
	// Returning true consumes the long press on every API level, so no click event follows it.
	return true;
	}
}
