/*
 * Handles the popup menu of one history row at a fixed position. It either opens DetailTransaksi
 * or StrukTransaksi with that row's map as the "data" extra, or copies the row's "notujuancp" or
 * "sn" value to the clipboard. The list it holds is the activity's historyList passed in by the
 * item click listener, so both kinds of read reach the same rows.
 */
package com.quasarix.otoreport;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.otoreport.anggacell.R;

import java.util.ArrayList;
import java.util.HashMap;

class HistoryTrxMenuListener implements PopupMenu.OnMenuItemClickListener {
	final HistoryTrxItemClickListener owner;
	/**
	 * Row index captured when the menu opened; every menu action uses it.
	 */
	final int position;
	final ArrayList list;
	
	HistoryTrxMenuListener(HistoryTrxItemClickListener which, int pos, ArrayList pass) {
		owner = which;
		position = pos;
		list = pass;
	}
		
	public boolean onMenuItemClick(MenuItem item) {
        int itemidnya = item.getItemId();
        switch (itemidnya) {
            case R.id.lihatdetail :
            Intent itn = new Intent(owner.activity.getApplicationContext(), DetailTransaksi.class);
            // The row map is passed as a Serializable extra, which a HashMap is.
            itn.putExtra("data",owner.activity.historyList.get(position));
            owner.activity.startActivity(itn);
        break;
        case R.id.cetakstruk :
            Intent intn = new Intent(owner.activity.getApplicationContext(), StrukTransaksi.class);
            intn.putExtra("data",owner.activity.historyList.get(position));
            owner.activity.startActivity(intn);
        break;
        // Both copy items work only from Honeycomb on. On older devices the choice does nothing
        // but is still reported as handled.
        case R.id.copynomor : 	
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { 
                String datakopi = "";
                HashMap<String, String> mapcp = new HashMap<String, String>();
                mapcp = (HashMap<String, String>) list.get(position);
                // Copies the "notujuancp" value; the toast shows that value followed by the
                // dikopi2 text.
                datakopi = mapcp.get("notujuancp");
                ClipboardManager clipboard = (ClipboardManager) owner.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("dikopi",datakopi);
                clipboard.setPrimaryClip(clip); 
                Toast.makeText(owner.activity.getApplicationContext(), datakopi+ " " + owner.activity.getApplicationContext().getString(R.string.dikopi2).toString(), Toast.LENGTH_SHORT).show();
            }
            break;  
        case R.id.copysn : 	
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { 
                String datakopi = "";
                HashMap<String, String> mapcp = new HashMap<String, String>();
                mapcp = (HashMap<String, String>) list.get(position);
                datakopi = mapcp.get("sn");
                ClipboardManager clipboard = (ClipboardManager) owner.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("dikopi",datakopi);
                clipboard.setPrimaryClip(clip); 
                // Unlike the number copy, this toast shows "SN" instead of the copied value.
                Toast.makeText(owner.activity.getApplicationContext(), "SN " + owner.activity.getApplicationContext().getString(R.string.dikopi).toString(), Toast.LENGTH_SHORT).show();
            }
            break;      
        }
    // Returning true marks every item as handled, including ids not matched above.
    return true;
    }
}
