/*
 * Resend button handler. It starts a new ResendTask only while canResend is true, a flag that
 * MainActivityResendTimer switches on and off.
 */
package com.quasarix.otoreport;

import android.view.View;

class MainActivityResendClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityResendClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.canResend) activity.new ResendTask()
                .execute();
    }
}
