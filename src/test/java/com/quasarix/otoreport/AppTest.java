/*
 * Base for the Robolectric screen tests, with setup and teardown wrapped around a per-test server.
 * The helpers drive activities the way a user would: start the main screen, click a view, then
 * settle so answers to requests arrive before the assertions run. follow() turns the last started
 * intent into a live, resumed activity, so a test can walk from screen to screen. loginAs() puts
 * one token both in the server's store and in UserSession, so the app's requests act as that
 * member until a test removes the token.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.quasarix.otoreport.library.UserSession;
import com.quasarix.otoreport.stub.StubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test gets a fresh stand-in server (seed state) on a free port, stored as the app's
 * "serverurl" setting. Background tasks run
 * at once on the calling thread; settle() then delivers what they posted to the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Replaced before each test, so rows seeded or changed by one test never reach the next.
     */
    StubServer server;

    @Before
    public void startServer() throws Exception {
        // The port actually used is read back through server.port() just below.
        server = StubServer.start(0);
        // commit() writes synchronously, so the URL is stored before any activity reads it.
        PreferenceManager.getDefaultSharedPreferences(context()).edit()
                .putString("serverurl", "http://localhost:" + server.port()).commit();
        // With Runnable::run as executor, doInBackground finishes inside execute(), and only the
        // results posted to the paused main looper wait for settle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Opens the member's session as the code verification does. */
    void loginAs(String idmem) throws Exception {
        // Only seeded member IDs work here: a missing member or a missing hp or nama field fails
        // before any session is made.
        JSONObject member = server.store.member(idmem);
        // The same token string goes to the server store and to the session. Tests end a session
        // by removing this entry, not by touching UserSession.
        server.store.tokens.put(idmem, "token-" + idmem);
        UserSession.getInstance(context()).createSession(idmem, member.getString("hp"), member.getString("nama"), "token-" + idmem);
    }

    static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MainActivity startMain() {
        // setup() runs create, start, post-create, resume and visible, so the screen's start-up
        // requests have already run when it returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void click(Activity activity, int id) {
        // The click listener runs synchronously; settle() then delivers the response to any
        // request the click began.
        activity.findViewById(id).performClick();
        settle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The screen that the activity started last, created and resumed as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // getNextStartedActivity consumes the intent, so the next call returns a later one or
        // null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the same intent keeps its extras, so the new screen gets exactly what the
        // previous screen passed.
        T next = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return next;
    }

    /** Opens a screen from the main menu's button. */
    static <T extends Activity> T openFromMenu(int button, Class<T> screen) {
        MainActivity main = startMain();
        click(main, button);
        return follow(main, screen);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static AlertDialog dialog() {
        // This is null if no dialog has been shown in the test yet. A DatePickerDialog also passes
        // this cast.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }
}
