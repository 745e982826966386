package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

class CsoBackListener implements View.OnClickListener {
	final CsoActivity activity;
	
	CsoBackListener(CsoActivity theact) {
		activity = theact;
	}
	
	public void onClick(View v) {
		// Stops fetchTask and drops all pending handler callbacks before leaving, so neither keeps
		// running afterwards.
		if(activity.fetchTask != null) {
			activity.fetchTask.cancel(true);
		}
		activity.handler.removeCallbacksAndMessages(null);
		Intent i = new Intent(activity.getApplicationContext(), MainActivity.class);
		activity.startActivity(i);
	}
}
