/*
 * Tap handler for the history list. A row whose idtrx text is "showmore" loads the next page with
 * the three stored arguments. Any other row opens a popup menu chosen by the row's "status", and
 * HistoryTrxMenuListener handles it with the row position and the same list.
 */
package com.quasarix.otoreport;

import android.view.MenuInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.otoreport.anggacell.R;

import java.util.ArrayList;
import java.util.HashMap;

class HistoryTrxItemClickListener implements AdapterView.OnItemClickListener {
	final HistoryTrxActivity activity;
	final String firstArg;
	final String secondArg;
	final String thirdArg;
	
	HistoryTrxItemClickListener(HistoryTrxActivity theact, String tg1, String tg2, String tg3) {
		activity = theact;
		firstArg = tg1;
		secondArg = tg2;
		thirdArg = tg3;
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// This is the same list object as activity.historyList, and the menu listener reads rows
		// from it by position.
		ArrayList dataary = activity.historyList;
		TextView tvtag = (TextView) view.findViewById(R.id.idtrx);
		final String tagview = tvtag.getText().toString();
		
		HashMap<String, String> map = new HashMap<String, String>();
		map = (HashMap<String, String>)dataary.get(position);
		String txtstatus = map.get("status");
		// The showmore row is removed only when offset differs from lastOffset after loadHistory.
		// For example, lastOffset 0 and offset 20 removes it and stores 20, while a repeat click
		// with offset still 20 keeps it.
		if(tagview.equals("showmore")) {
			String offsetku = Integer.toString(activity.offset);
			activity.loadHistory(offsetku, firstArg, secondArg, thirdArg);
			if(activity.lastOffset != activity.offset) {
				activity.historyList.remove(position);
			}
			activity.lastOffset = activity.offset;
			activity.adapter.notifyDataSetChanged();
		} else {
			TextView tv = (TextView) view.findViewById(R.id.waktu);
			PopupMenu popup = new PopupMenu(activity.getApplicationContext(), tv); 
            MenuInflater inflater=null;
              
            // Status "20" gets the menuhistorytrxsukses menu, and every other status gets
            // menuhistorytrx.
            if(txtstatus.equals("20")) {
                inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.menuhistorytrxsukses, popup.getMenu());
            } else {
                inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.menuhistorytrx, popup.getMenu());
            }
            popup.show();
            popup.setOnMenuItemClickListener(new HistoryTrxMenuListener(HistoryTrxItemClickListener.this,position,dataary));
		}
	}
}
