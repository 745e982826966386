/*
 * When run, this clears MainActivity's flagActive; the code that posts it decides when that
 * happens.
 */
package com.quasarix.otoreport;

class MainActivityClearFlagRunnable implements Runnable
{
	final MainActivity activity;

	MainActivityClearFlagRunnable(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		activity.flagActive = false;
	}
}
