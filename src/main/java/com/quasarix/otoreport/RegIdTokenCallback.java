package com.quasarix.otoreport;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * When the task passes the e() check, stores the value from b().a() both on activity.regId and as
 * "regID" in default shared preferences.
 */
class RegIdTokenCallback implements b.a.a.a.k.c<com.google.firebase.iid.a_2> {
    final MainActivity activity;

    RegIdTokenCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.a.a.a.k.h<com.google.firebase.iid.a_2> pTask) {
        // When pTask.e() is false, nothing is written, and any earlier "regID" stays in
        // preferences.
        if (!pTask.e()) {
            return;
        }
        // dapatkan instance ID dari firebase
        com.google.firebase.iid.a_2 newToken = pTask.b();

        activity.regId = newToken.a();

        // simpan regID ke prefrence
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("regID", activity.regId);
        editor.commit();
    }
}
