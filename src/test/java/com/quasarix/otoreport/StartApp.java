/*
 * Runs MainActivity under Robolectric against a local StubServer and prints what its first screen
 * shows. It reuses a server already listening on StubServer.DEFAULT_PORT, or else starts one for
 * the run and stops it afterwards. It prints the activity's title and class name, then walks the
 * window's view tree and prints each field and each piece of visible text.
 */
package com.quasarix.otoreport;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quasarix.otoreport.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.Socket;

/**
 * The README's start command: MainActivity under Robolectric (its host here) against the stand-in
 * server at the app's serverurl (started here unless one already runs), printing what the first
 * screen shows. Not part of the test run (surefire picks *Test classes).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Stays null when a server already answers, so only a server started here is stopped at
        // the end.
        StubServer server = null;
        try {
            // If a connection opens, something already listens on the port; any failure to connect
            // is taken to mean nothing is running.
            new Socket("localhost", StubServer.DEFAULT_PORT).close();
        } catch (Exception notRunning) {
            server = StubServer.start(StubServer.DEFAULT_PORT);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("== " + main.getTitle() + ": " + main.getClass().getSimpleName() + " ==");
        print(main.getWindow().getDecorView());
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Walks the tree depth first, and a view that is not VISIBLE is skipped along with all its
     * children. EditText is tested before TextView because EditText extends TextView, so a field
     * always prints as "[hint: text]", even when empty. Any other text view prints only when it
     * holds text.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof EditText) {
            System.out.println("[" + ((EditText) view).getHint() + ": " + ((EditText) view).getText() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
    }
}
