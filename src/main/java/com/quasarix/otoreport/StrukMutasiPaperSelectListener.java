/*
 * Handles a pick in the paper list of StrukMutasi. It closes the paper dialog, keeps the chosen
 * text in printerPaper, saves it under "kertasprinter" and shows it in the kertas view. When no
 * printer is connected, it then opens the next setup dialog.
 */
package com.quasarix.otoreport;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.otoreport.anggacell.R;

class StrukMutasiPaperSelectListener implements AdapterView.OnItemClickListener {
	final StrukMutasi owner;
	
	StrukMutasiPaperSelectListener(StrukMutasi mutasi) {
		owner = mutasi;
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(owner.paperDialog != null) {
			owner.paperDialog.dismiss();
		}
		// The clicked row must itself be a TextView, and its text is the paper value.
		owner.printerPaper = ((TextView) view).getText().toString();
		
		SharedPreferences.Editor editor = owner.preferences.edit();
		editor.putString("kertasprinter", owner.printerPaper);
		// commit writes synchronously, so the value is stored before any dialog below opens.
		editor.commit();
		
		TextView kertasku = (TextView) owner.findViewById(R.id.kertas);
		kertasku.setText(owner.printerPaper);
		
		// When no printer is connected: a non-empty paper with no selectedDevice opens the printer
		// dialog, and an empty paper reopens the paper dialog.
		if(!owner.connected) {
			String paper = owner.printerPaper;
			if(paper != null&&!paper.equals("")) {
				String device = owner.selectedDevice;
				if(device == null||device.equals("")) {
					owner.showPrinterDialog();
				}
			} else {
				owner.showPaperDialog();
			}
		}
	}
}
