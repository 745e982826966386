/*
 * Keeps the registration of alertReceiver matched to the screen's visibility. A subclass sets the
 * receiver before the first onResume, which registers it, and onPause unregisters it. A null
 * receiver skips both steps, so a register and an unregister always come as a pair.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/** A screen whose receiver (when it has one) shows the server's "<package>.updsts" alerts while it is in front. */
class AlertReceivingActivity extends Activity {
    BroadcastReceiver alertReceiver;

    @Override
    protected void onResume() {
        super.onResume();
        if (alertReceiver != null) {
            // Not exported, so broadcasts from other apps don't reach the receiver.
            ContextCompat.registerReceiver(this, alertReceiver, new IntentFilter(getPackageName() + ".updsts"),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (alertReceiver != null) {
            unregisterReceiver(alertReceiver);
        }
    }
}
