/*
 * Starts a fixed activity class on each tap, so one listener type serves every menu entry that
 * needs no extras.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the given screen over the activity, like the Open*ClickListener classes, for the screens
 * that have no opener of their own.
 */
class OpenScreenClickListener implements View.OnClickListener {
    final Activity activity;
    /**
     * The activity class to start, fixed when the listener is built.
     */
    final Class<? extends Activity> screen;

    OpenScreenClickListener(Activity activity, Class<? extends Activity> screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // A new Intent is built on each tap. The intent uses the application context, but
        // startActivity is called on the activity, so the new screen joins the current task
        // without extra flags.
        Intent myIntent = new Intent(activity.getApplicationContext(), screen);
        activity.startActivity(myIntent);
    }
}
