/*
 * Drives MainActivity under Robolectric against the test server held in server, covering the
 * one-time-code login, the resend countdown, logout, reset, the back-press exit, the settings
 * password gate and a pushed alert. askCode grants the login permissions, fills the member ID and
 * phone and taps login, which makes the server keep one code per member in server.store.codes.
 * verify then writes a code into otpField and taps the verify button of the dialog that askCode
 * opened, so verify only works on an activity askCode returned. State that must outlive one
 * activity lives in UserSession and the default shared preferences, which is why several tests
 * simply call startMain() again after changing the session.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.otoreport.anggacell.R;
import com.quasarix.otoreport.library.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class MainActivityTest extends AppTest {
    /**
     * The refusal test compares the number of permissions MainActivity requests with this array's
     * length, so the array and the activity's request must list the same number of permissions.
     */
    static final String[] LOGIN_PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WAKE_LOCK,
            Manifest.permission.VIBRATE, Manifest.permission.READ_PHONE_STATE};

    /**
     * Permissions are granted first because, as the refusal test shows, login without them only
     * requests them and no code is issued. The returned activity still has the code dialog open.
     */
    static MainActivity askCode(String idmem, String nohp) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOGIN_PERMISSIONS);
        MainActivity main = startMain();
        type(main, R.id.idmember, idmem);
        type(main, R.id.nohp, nohp);
        click(main, R.id.login);
        return main;
    }

    /**
     * Needs the dialog that askCode opened on this same activity, because it taps R.id.verifikasi
     * inside main.dialogHost.dialog.
     */
    static void verify(MainActivity main, String code) {
        main.otpField.setText(code);
        main.dialogHost.dialog.findViewById(R.id.verifikasi).performClick();
        settle();
    }

    @Test
    public void loginWithTheCodeOpensTheMenuAndSendsThePushToken() throws Exception {
        MainActivity main = askCode("AG001", "081234567890");
        // Uses whatever code the server stored for AG001, so the test never depends on how codes
        // are generated.
        verify(main, server.store.codes.get("AG001"));

        assertEquals("AG001", UserSession.getInstance(main).getUserDetails().get("idmem"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutmenu).getVisibility());
        assertEquals("Budi Santoso", text(main, R.id.namamember));
        // The balance is shown with comma grouping: 500000 becomes "Rp 500,000".
        assertEquals("Saldo: Rp 500,000", text(main, R.id.saldomember));
        // The push registration ID saved under "regID" must be non-empty and equal to the regid
        // the server holds for the member, which proves the token was sent after login.
        String regId = PreferenceManager.getDefaultSharedPreferences(main).getString("regID", "");
        assertFalse(regId.isEmpty());
        assertEquals(regId, server.store.member("AG001").getString("regid"));
    }

    @Test
    public void loginRefusesEmptyFieldsMissingPermissionsUnknownMemberAndWrongCode() {
        // No permissions yet: the tap only requests all of LOGIN_PERMISSIONS, and no code is
        // issued even though a member ID is filled.
        MainActivity main = startMain();
        type(main, R.id.idmember, "AG001");
        click(main, R.id.login);
        assertTrue(server.store.codes.isEmpty());
        assertEquals(LOGIN_PERMISSIONS.length, shadowOf(main).getLastRequestedPermission().requestedPermissions.length);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOGIN_PERMISSIONS);
        // The phone is checked before the member ID: with only an ID the phone toast shows, and
        // with only a phone the member-ID toast shows.
        click(main, R.id.login);
        assertEquals(main.getString(R.string.silakanisiHP), toast());
        type(main, R.id.idmember, "");
        type(main, R.id.nohp, "081234567890");
        click(main, R.id.login);
        assertEquals(main.getString(R.string.silakanisiidmember), toast());

        // A phone number that does not belong to AG001 is refused by the server, and its text
        // shows in a dialog.
        askCode("AG001", "089999999999");
        assertEquals("ID member atau nomor HP tidak terdaftar", shadowOf(dialog()).getMessage().toString());

        main = askCode("AG001", "081234567890");
        String code = server.store.codes.get("AG001");
        // Picks a code that cannot match the stored one: "111111" if the stored code is "000000",
        // otherwise "000000".
        verify(main, code.equals("000000") ? "111111" : "000000");
        assertEquals("Kode OTP salah", shadowOf(dialog()).getMessage().toString());
        assertFalse(UserSession.getInstance(main).isLoggedIn());
        // An empty code is refused on the device with a toast and never reaches the server.
        verify(main, "");
        assertEquals(main.getString(R.string.silakanisikanotp), toast());
    }

    @Test
    public void resendWaitsForTheCountdownThenSendsANewCode() {
        MainActivity main = askCode("AG001", "081234567890");
        String first = server.store.codes.get("AG001");
        Button resend = main.dialogHost.resendButton;
        // An immediate tap must leave the stored code unchanged, because the countdown is still
        // running.
        resend.performClick();
        settle();
        assertEquals(first, server.store.codes.get("AG001"));

        // Advancing the main looper by 61 seconds runs the countdown past its end, and the button
        // text returns to R.string.kirimulang.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(main.getString(R.string.kirimulang), resend.getText().toString());
        resend.performClick();
        settle();
        assertNotEquals(first, server.store.codes.get("AG001"));
        // A successful resend makes canResend false again, restarting the wait, and only the new
        // code is used to log in.
        assertFalse(main.canResend);
        verify(main, server.store.codes.get("AG001"));
        assertTrue(UserSession.getInstance(main).isLoggedIn());
    }

    @Test
    public void logoutResetAndBackTwice() throws Exception {
        loginAs("AG001");
        MainActivity main = startMain();
        click(main, R.id.menukeluar);
        // Confirming logout clears the session, finishes the activity and restarts MainActivity
        // with the "keluar" extra set.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(UserSession.getInstance(main).isLoggedIn());
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertTrue(restart.getBooleanExtra("keluar", false));
        // Built from that exact intent so the "keluar" extra reaches it. The restarted screen
        // shows the login layout and keeps the last member ID in its field.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.layoutlogin).getVisibility());
        assertEquals("AG001", text(again, R.id.idmember));

        // Reset also forgets the stored member ID, so a fresh MainActivity shows an empty member
        // field.
        click(again, R.id.reset);
        assertNull(UserSession.getInstance(again).getUserDetails().get("idmem"));
        assertEquals("", text(startMain(), R.id.idmember));

        loginAs("AG001");
        main = startMain();
        // A single press never finishes. A press made 3 seconds after the first counts as a first
        // press again, and two presses with no wait between them finish.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        main = startMain();
        // Changing account logs out and drops the stored member ID at once, without a confirmation
        // dialog.
        click(main, R.id.menugantiakun);
        assertFalse(UserSession.getInstance(main).isLoggedIn());
        assertNull(UserSession.getInstance(main).getUserDetails().get("idmem"));
    }

    @Test
    public void settingsSetThePasswordThatThenGuardsThem() throws Exception {
        loginAs("AG001");
        MainActivity main = startMain();
        // No "setpassword" is stored yet, so the menu opens SettingsActivity directly.
        click(main, R.id.menupengaturan);
        SettingsActivity settings = follow(main, SettingsActivity.class);
        type(settings, R.id.passwordbaru, "1234");
        type(settings, R.id.ulangipassword, "1243");
        click(settings, R.id.simpanpassword);
        assertEquals(settings.getString(R.string.passwordtidaksama), toast());
        type(settings, R.id.ulangipassword, "1234");
        click(settings, R.id.simpanpassword);
        // The password is saved exactly as typed under "setpassword", which the menu checks from
        // then on.
        assertEquals("1234", PreferenceManager.getDefaultSharedPreferences(settings).getString("setpassword", null));
        click(settings, R.id.pengaturanprinter);
        assertEquals(SettingStruk.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        main = startMain();
        click(main, R.id.menupengaturan);
        // Now that a password exists, the menu shows a password dialog instead of starting
        // SettingsActivity.
        assertNull(shadowOf(main).getNextStartedActivity());
        AlertDialog password = dialog();
        ((EditText) shadowOf(password).getView()).setText("9999");
        password.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        AlertDialog error = dialog();
        assertEquals(main.getString(R.string.passwordsalah), shadowOf(error).getMessage().toString());
        // The error dialog's negative button brings the password dialog back for another try.
        error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        password = dialog();
        ((EditText) shadowOf(password).getView()).setText("1234");
        password.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        follow(main, SettingsActivity.class);

        click(main, R.id.menupengaturan);
        password = dialog();
        ((EditText) shadowOf(password).getView()).setText("0000");
        password.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // After a wrong password, the error dialog's positive button logs out and restarts
        // MainActivity with "keluar".
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(UserSession.getInstance(main).isLoggedIn());
        assertTrue(shadowOf(main).getNextStartedActivity().getBooleanExtra("keluar", false));
    }

    @Test
    public void pushedAlertShowsOnTheMenuAndKeepsTheSession() throws Exception {
        loginAs("AG001");
        MainActivity main = startMain();
        // The action is the package name plus ".updsts", restricted to this package. With "act"
        // set to "alert", "judul" becomes the dialog title and "pesan" its message, and the
        // session stays open.
        main.sendBroadcast(new Intent(main.getPackageName() + ".updsts").setPackage(main.getPackageName())
                .putExtra("act", "alert").putExtra("judul", "Info").putExtra("pesan", "Deposit masuk"));
        settle();
        assertEquals("Info", shadowOf(dialog()).getTitle().toString());
        assertEquals("Deposit masuk", shadowOf(dialog()).getMessage().toString());
        assertTrue(UserSession.getInstance(main).isLoggedIn());
    }
}
