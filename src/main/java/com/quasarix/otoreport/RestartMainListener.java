/*
 * Click handler that resets the user session and restarts MainActivity.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

import com.quasarix.otoreport.library.UserSession;

class RestartMainListener implements View.OnClickListener {
    final MainActivity activity;

    RestartMainListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View pView) {
        // The session comes from the UserSession.getInstance factory and is stored on the activity
        // before the reset.
        activity.session = UserSession.getInstance(activity.getApplicationContext());

        activity.session.resetSession();
        Intent mainIntent = new Intent(activity.getApplicationContext(), MainActivity.class);
        // CLEAR_TOP closes the activities above an existing MainActivity; finish then closes this
        // one.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(mainIntent);
        activity.finish();
    }
}
