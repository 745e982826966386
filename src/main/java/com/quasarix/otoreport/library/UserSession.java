/*
 * Wraps the private "sesi" SharedPreferences. createSession stores the member's fields and sets
 * the login flag in one commit, and getUserDetails reads the fields back. setLogin changes only
 * the flag, and resetSession wipes everything. Each getInstance builds a new wrapper over the
 * application context's preferences, so every instance sees the same committed values.
 */
package com.quasarix.otoreport.library;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * The logged-in member, kept in the "sesi" preferences: member ID, phone, name and the token that
 * the server gave at verification, and whether the member is logged in.
 */
public class UserSession {
    private final SharedPreferences pref;

    private UserSession(Context context) {
        pref = context.getApplicationContext().getSharedPreferences("sesi", Context.MODE_PRIVATE);
    }

    /** Every instance reads and writes the same preferences, so each caller may take its own. */
    public static UserSession getInstance(Context context) {
        return new UserSession(context);
    }

    public void createSession(String idmem, String nohp, String nama, String token) {
        pref.edit()
                .putString("idmem", idmem)
                .putString("nohp", nohp)
                .putString("nama", nama)
                .putString("token", token)
                .putBoolean("login", true)
                .commit();
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<String, String>();
        user.put("idmem", pref.getString("idmem", null));
        user.put("nohp", pref.getString("nohp", null));
        user.put("nama", pref.getString("nama", null));
        user.put("token", pref.getString("token", null));
        // Keys that were never stored come back as entries with null values, not as absent
        // entries.
        return user;
    }

    public void setLogin(boolean login) {
        pref.edit().putBoolean("login", login).commit();
    }

    public boolean isLoggedIn() {
        // Both the flag and a stored token are required, so setLogin(true) without a prior
        // createSession still does not count as logged in.
        return pref.getBoolean("login", false) && pref.getString("token", null) != null;
    }

    public void resetSession() {
        pref.edit().clear().commit();
    }
}
