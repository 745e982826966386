package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

import com.quasarix.otoreport.library.UserSession;

/**
 * Click handler that resets the UserSession singleton and restarts MainActivity, storing the
 * session on the activity first.
 */
class RefreshClickListener implements View.OnClickListener {

    RefreshClickListener(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;

    public void onClick(View v) {
        activity.session = UserSession.getInstance(activity.getApplicationContext());
        activity.session.resetSession();
        Intent myIntent = new Intent(activity.getApplicationContext(), MainActivity.class);
        // With CLEAR_TOP, if MainActivity is already in the task, every activity above it is
        // finished.
        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(myIntent);
        // Finishing the current activity keeps it off the back stack after the restart.
        activity.finish();
    }
}
