/*
 * Dialog button that logs the user out and restarts the app at MainActivity.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

class MainActivityRestartListener implements DialogInterface.OnClickListener
{
	final MainActivity activity;

	MainActivityRestartListener(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();

		// Login is cleared before the restart. makeRestartActivityTask makes MainActivity the root
		// of a fresh task, the "keluar" extra tells the new instance it was started by this exit,
		// and finish closes the current instance.
		activity.session.setLogin(false);
		Intent keluar = Intent.makeRestartActivityTask(new Intent(activity.getApplicationContext(), MainActivity.class)
				.getComponent());
		keluar.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		keluar.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		keluar.putExtra("keluar", true);
		activity.startActivity(keluar);
		activity.finish();
	}
}
