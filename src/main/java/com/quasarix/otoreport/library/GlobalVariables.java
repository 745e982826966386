/*
 * Keeps the Application and the last password screen in static fields, so code without a context
 * of its own can reach one through getContext(). setLoggedIn writes the login flag through
 * UserSession.
 */
package com.quasarix.otoreport.library;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * The application. getContext() and getAppContext() give the screen that asked for the app
 * password last, so that the wrong-password dialogs built on them can show; before any, the
 * application.
 */
public class GlobalVariables extends Application {
    private static Application application;
    private static Activity passwordScreen;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // Cleared at start, so getContext() returns the application until a screen registers with
        // setPasswordScreen.
        passwordScreen = null;
    }

    public static void setPasswordScreen(Activity activity) {
        passwordScreen = activity;
    }

    public static Context getContext() {
        return passwordScreen != null ? passwordScreen : application;
    }

    public static Context getAppContext() {
        return getContext();
    }

    public void setLoggedIn(boolean loggedIn) {
        UserSession.getInstance(this).setLogin(loggedIn);
    }
}
