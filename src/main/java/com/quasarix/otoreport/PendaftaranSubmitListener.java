/*
 * Submit button of PendaftaranActivity. It reads the daftarNama, daftarAlamat and daftarHP fields
 * and starts the activity's network task with the clicked view only when all three are non-empty.
 * Otherwise a toast shows the semuawajibdiisi text.
 */
package com.quasarix.otoreport;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.otoreport.anggacell.R;

class PendaftaranSubmitListener implements View.OnClickListener {
	final PendaftaranActivity activity;
	
	PendaftaranSubmitListener(PendaftaranActivity theact) {
		activity = theact;
	}
	
	public void onClick(View v) {
		EditText daftarnama = (EditText) activity.findViewById(R.id.daftarNama);
		String nama = daftarnama.getText().toString();
		  
		EditText daftaralamat = (EditText) activity.findViewById(R.id.daftarAlamat);
		String alamat = daftaralamat.getText().toString();
		  
		EditText daftarhp = (EditText) activity.findViewById(R.id.daftarHP);
		String handphone = daftarhp.getText().toString();

		// Values are not trimmed, so input of only spaces counts as filled.
		if(!nama.equals("")&&!alamat.equals("")&&!handphone.equals("")) {
			activity.NetAsync(v);
		} else {
			Toast.makeText(activity.getApplicationContext(), activity.getApplicationContext().getString(R.string.semuawajibdiisi).toString(), Toast.LENGTH_SHORT).show();
		}
	}
}
