package com.quasarix.otoreport.library;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * The application. It follows the screen in front so that getContext() and getAppContext() hand
 * out a context on which a dialog can be shown; with no screen open they give the application.
 */
public class GlobalVariables extends Application implements Application.ActivityLifecycleCallbacks {
    private static GlobalVariables application;
    private static Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        registerActivityLifecycleCallbacks(this);
    }

    public static Context getContext() {
        if (currentActivity != null) {
            return currentActivity;
        }
        return application;
    }

    public static Context getAppContext() {
        return getContext();
    }

    public void setLoggedIn(boolean loggedIn) {
        UserSession.getInstance(this).setLogin(loggedIn);
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
