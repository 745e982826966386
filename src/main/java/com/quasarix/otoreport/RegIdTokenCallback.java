package com.quasarix.otoreport;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

/**
 * When the task is successful, stores its token both on activity.regId and as "regID" in default
 * shared preferences.
 */
class RegIdTokenCallback implements OnCompleteListener<InstanceIdResult> {
    final MainActivity activity;

    RegIdTokenCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<InstanceIdResult> pTask) {
        // When the task is not successful, nothing is written, and any earlier "regID" stays in
        // preferences.
        if (!pTask.isSuccessful()) {
            return;
        }
        // dapatkan instance ID dari firebase
        InstanceIdResult newToken = pTask.getResult();

        activity.regId = newToken.getToken();

        // simpan regID ke prefrence
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("regID", activity.regId);
        editor.commit();
    }
}
