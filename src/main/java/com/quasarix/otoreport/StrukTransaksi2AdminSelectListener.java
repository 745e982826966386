/*
 * Handles a pick in the admin list of StrukTransaksi2. It closes adminDialog, stores the row's
 * text in adminFee and under "adminppob" in preferences, and shows it in the adminppob view. It
 * opens the device list when no printer is connected.
 */
package com.quasarix.otoreport;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.otoreport.anggacell.R;

class StrukTransaksi2AdminSelectListener implements AdapterView.OnItemClickListener {
	final StrukTransaksi2 owner;
	
	StrukTransaksi2AdminSelectListener(StrukTransaksi2 transaksi) {
		owner = transaksi;
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(owner.adminDialog != null) {
			owner.adminDialog.dismiss();
		}
		// Each row must itself be a TextView, and its text becomes the fee value.
		owner.adminFee = ((TextView) view).getText().toString();
		SharedPreferences.Editor editor = owner.preferences.edit();
		editor.putString("adminppob", owner.adminFee);
		editor.commit();
		
		TextView adminku = (TextView) owner.findViewById(R.id.adminppob);
		adminku.setText(owner.adminFee);
		
		if(!owner.connected) {
			owner.showDeviceList();
		}
	}
}
