/*
 * Reacts to status broadcasts while MainActivity runs. A broadcast with another action, or one
 * that arrives when the activity has no intent, restarts MainActivity with CLEAR_TOP and finishes
 * the current instance. A matching broadcast first refreshes the stored session and resets it when
 * no member id is saved. For act "alert" with both a title and a message, it then cancels
 * notification 0 and shows the text in an AlertDialog.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quasarix.otoreport.library.UserSession;

import java.util.HashMap;

class MainActivityUpdateReceiver extends BroadcastReceiver implements MainActivity.AlertDialogHolder
{
	final MainActivity activity;

	MainActivityUpdateReceiver(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (activity.getIntent() == null || !intent.getAction().equals(activity.getPackageName() + ".updsts"))
		{
			Intent hasil = new Intent(activity.getApplicationContext(), MainActivity.class);
			hasil.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(hasil);
			activity.finish();
		}
		else
		{

			HashMap<String, String> mapSesi = UserSession.getInstance(activity.getApplicationContext()).getUserDetails();
			// activity.session is replaced by the instance from UserSession.getInstance, so
			// MainActivity works with the same session whose details were just read.
			activity.session = UserSession.getInstance(activity.getApplicationContext());
			String idMem = mapSesi.get("idmem");
			// The reset for a missing id happens on every matching broadcast, whatever its act.
			if (idMem == null)
			{
				activity.session.resetSession();
			}
			String act = null;
			String judul = null;
			String pesan = null;
			act = intent.getStringExtra("act");
			if (act.equals("alert"))
			{
				judul = intent.getStringExtra("judul");
				pesan = intent.getStringExtra("pesan");
				if (judul != null && pesan != null)
				{
					NotificationManager mNotificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
					mNotificationManager.cancel(0);
					AlertDialog.Builder alert = new AlertDialog.Builder(activity);
					alert.setTitle(judul);
					alert.setMessage(pesan);
					alert.setPositiveButton("", new MainActivityAlertCancelListener(this));
					alert.show();
				}
			}
		}
	}
}
