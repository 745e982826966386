/*
 * Holds both the login and the menu in one layout, and showScreen picks one from the session.
 * Login runs in order: NetAsync posts "login", and success opens MainDialogHost. That dialog sets
 * otpField, so VerifyOtpTask can read it; success creates the session, shows the menu and starts
 * ProfileTask. Resend reuses dialogHost's button for a new countdown, so it needs a dialog already
 * open. ProfileTask runs on every resume while logged in, and status "2" from it ends the session.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.firebase.iid.FirebaseInstanceId;
import com.otoreport.anggacell.R;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.PriceFormatter;
import com.quasarix.otoreport.library.UserSession;
import com.quasarix.otoreport.library.setting;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * The launcher: the login form (member ID, phone, then the one-time code) and, once logged in, the
 * main menu that opens every screen.
 */
public class MainActivity extends AlertReceivingActivity {
    UserSession session;
    GlobalVariables globalVariables;
    EditText memberIdInput;
    EditText phoneInput;
    /**
     * Replaced by every new MainDialogHost and read when VerifyOtpTask is built, so a verify uses
     * the latest dialog's field.
     */
    EditText otpField;
    /**
     * Read from the stored "regID", "" when none is stored, and sent with every login, resend and
     * verify.
     */
    String regId;
    boolean canResend;
    /**
     * Set by the first back press; MainActivityClearFlagRunnable gets this activity to clear it
     * after the delay.
     */
    boolean flagActive;
    /**
     * Null until the first successful "login" answer; resend and verify use it.
     */
    MainDialogHost dialogHost;

    /** A MainActivity alert; its buttons only close it. */
    interface AlertDialogHolder {
    }

    /** The dialog that tells why a login request was refused. */
    class LoginAlert implements AlertDialogHolder {
        void show(String pesan) {
            new AlertDialog.Builder(MainActivity.this)
                    .setTitle(R.string.gagal)
                    .setMessage(pesan)
                    .setPositiveButton(R.string.ok, new MainActivityDismissListener(this))
                    .show();
        }
    }

    /** Asks before logging out; yes logs out through MainActivityRestartListener. */
    class ConfirmDialogHolder {
        void show() {
            new AlertDialog.Builder(MainActivity.this)
                    .setTitle(R.string.keluar)
                    .setMessage(R.string.yakinkeluar)
                    .setPositiveButton(R.string.keluar, new MainActivityRestartListener(MainActivity.this))
                    .setNegativeButton(R.string.batal, new MainCancelDialogListener(this))
                    .show();
        }
    }

    /** The one-time code dialog: the code field, verify, and resend after a countdown. */
    class MainDialogHost {
        /**
         * Passed to the dialog's listeners so they can reach the activity.
         */
        final MainActivity mainActivity = MainActivity.this;
        final AlertDialog dialog;
        final Button resendButton;

        MainDialogHost(String pesan) {
            View view = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_otp, null);
            // Reassigned here so the outer activity's otpField always points at the open dialog's
            // field.
            otpField = (EditText) view.findViewById(R.id.kodeotp);
            ((TextView) view.findViewById(R.id.infootp)).setText(pesan);
            view.findViewById(R.id.verifikasi).setOnClickListener(new OtpInputClickListener(mainActivity));
            resendButton = (Button) view.findViewById(R.id.kirimulang);
            resendButton.setOnClickListener(new MainActivityResendClickListener(mainActivity));
            // Not cancelable, so back and outside taps are ignored and only Batal closes it.
            dialog = new AlertDialog.Builder(mainActivity)
                    .setView(view)
                    .setCancelable(false)
                    .setNegativeButton(R.string.batal, new CancelDialogListener3(this))
                    .create();
            dialog.show();
            // Resend waits 60000 ms, ticking every 1000 ms, so the button's countdown runs 60
            // seconds in one-second steps.
            new ResendCountdownTimer(this, 60000, 1000, resendButton).start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        session = UserSession.getInstance(getApplicationContext());
        globalVariables = (GlobalVariables) getApplication();
        // Replaces the inherited alertReceiver with one bound to this screen.
        alertReceiver = new MainActivityUpdateReceiver(this);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        regId = preferences.getString("regID", "");
        // The token arrives asynchronously, after onCreate has finished.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new RegIdTokenCallback(this));

        // Both extras mean the member has left: the login form shows again.
        if (getIntent().getBooleanExtra("keluar", false) || getIntent().getBooleanExtra("logout", false)) {
            // Done before showScreen below, so the login form is what shows.
            session.setLogin(false);
        }

        memberIdInput = (EditText) findViewById(R.id.idmember);
        phoneInput = (EditText) findViewById(R.id.nohp);
        HashMap<String, String> user = session.getUserDetails();
        // The form is prefilled with the last member stored in the session.
        memberIdInput.setText(user.get("idmem"));
        phoneInput.setText(user.get("nohp"));
        findViewById(R.id.login).setOnClickListener(new SubmitLoginClickListener(this));
        findViewById(R.id.reset).setOnClickListener(new RefreshClickListener(this));

        findViewById(R.id.menupulsa).setOnClickListener(new OpenCategoryClickListener(this));
        findViewById(R.id.menuharga).setOnClickListener(new OpenPriceListClickListener(this));
        findViewById(R.id.menuakun).setOnClickListener(new OpenScreenClickListener(this, CekSaldoActivity.class));
        findViewById(R.id.menutransfer).setOnClickListener(new OpenScreenClickListener(this, TransferSaldoActivity.class));
        findViewById(R.id.menudeposit).setOnClickListener(new OpenScreenClickListener(this, TiketDepositActivity.class));
        findViewById(R.id.menuagen).setOnClickListener(new OpenScreenClickListener(this, DaftarkanAgenActivity.class));
        findViewById(R.id.menudownline).setOnClickListener(new OpenScreenClickListener(this, ListDownlineActivity.class));
        findViewById(R.id.menutrxdownline).setOnClickListener(new OpenScreenClickListener(this, TransaksiDownlineActivity.class));
        findViewById(R.id.menupendaftaran).setOnClickListener(new OpenScreenClickListener(this, PendaftaranActivity.class));
        findViewById(R.id.menucso).setOnClickListener(new OpenScreenClickListener(this, CsoActivity.class));
        findViewById(R.id.menuinbox).setOnClickListener(new OpenHistoryInboxClickListener(this));
        findViewById(R.id.menutrx).setOnClickListener(new OpenHistoryTrxClickListener(this));
        findViewById(R.id.menumutasi).setOnClickListener(new OpenHistoryMutasiClickListener(this));
        findViewById(R.id.menuberita).setOnClickListener(new OpenNewsClickListener(this));
        findViewById(R.id.menustruk).setOnClickListener(new OpenStrukClickListener(this));
        findViewById(R.id.menupengaturan).setOnClickListener(new SettingsClickListener(this));
        findViewById(R.id.menugantiakun).setOnClickListener(new RestartMainListener(this));
        findViewById(R.id.menukeluar).setOnClickListener(new LogoutClickListener(this));
        // Runs last, after the session may have been cleared above.
        showScreen();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so a logged-in start loads the profile at once.
        if (session.isLoggedIn()) {
            new ProfileTask().execute();
        }
    }

    /** Back once warns, back again within two seconds leaves. */
    @Override
    public void onBackPressed() {
        // Second press inside the window: leave normally.
        if (flagActive) {
            super.onBackPressed();
            return;
        }
        flagActive = true;
        Toast.makeText(getApplicationContext(), R.string.tekanlagi, Toast.LENGTH_SHORT).show();
        // The window is 2000 ms; after it the flag is cleared and the warning starts over.
        new Handler(Looper.getMainLooper()).postDelayed(new MainActivityClearFlagRunnable(this), 2000);
    }

    /** The login form or the menu, as the session says. */
    void showScreen() {
        boolean loggedIn = session.isLoggedIn();
        // Exactly one of the two layouts is visible at a time.
        findViewById(R.id.layoutlogin).setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        findViewById(R.id.layoutmenu).setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        if (loggedIn) {
            String idmem = session.getUserDetails().get("idmem");
            ((TextView) findViewById(R.id.namamember)).setText(session.getUserDetails().get("nama"));
            ((TextView) findViewById(R.id.kodemember)).setText(idmem);
            // Set again on each call so it copies the current member ID.
            findViewById(R.id.copyid).setOnClickListener(new CopyClickListener(this, idmem));
        }
    }

    /**
     * Stops at the first permission not granted; an empty list gives true.
     */
    static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Sends member ID and phone; the server answers by sending the one-time code. */
    void NetAsync(View view) {
        new LoginTask("login").execute();
    }

    /** Settings sit behind the app password; before one is set they open directly. */
    void showPasswordDialog() {
        EditText input = new EditText(this);
        AlertDialog.Builder gate = PasswordGate.dialog(this, input, new PasswordConfirmListener2(this, input));
        if (gate == null) {
            startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
        } else {
            gate.setNegativeButton(R.string.batal, null).show();
        }
    }

    HashMap<String, String> loginFields() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Typed values are trimmed; regId goes as stored.
        params.put("idmem", memberIdInput.getText().toString().trim());
        params.put("nohp", phoneInput.getText().toString().trim());
        params.put("regid", regId);
        return params;
    }

    /** Asks for a code ("login") or for another one ("resend"). */
    class LoginTask extends AsyncTask<Void, Void, JSONObject> {
        final String action;
        /**
         * Read when the task is created, so edits after the tap don't change this request.
         */
        final HashMap<String, String> params = loginFields();

        LoginTask(String action) {
            this.action = action;
        }

        protected JSONObject doInBackground(Void... nothing) {
            return new setting(getApplicationContext()).post(action, params);
        }

        protected void onPostExecute(JSONObject result) {
            // answered() has already shown the reason on failure.
            if (!answered(result)) {
                return;
            }
            // "login" opens a new code dialog; "resend" keeps the open one, shows the message and
            // restarts the 60-second, one-second-tick countdown on the same button.
            if (action.equals("login")) {
                dialogHost = new MainDialogHost(result.optString("pesan"));
            } else {
                Toast.makeText(getApplicationContext(), result.optString("pesan"), Toast.LENGTH_SHORT).show();
                new MainActivityResendTimer(MainActivity.this, 60000, 1000, dialogHost.resendButton).start();
            }
        }
    }

    /**
     * Differs from LoginTask only in posting "resend".
     */
    class ResendTask extends LoginTask {
        ResendTask() {
            super("resend");
        }
    }

    /** Checks the typed code; the server's token opens the session. */
    class VerifyOtpTask extends AsyncTask<Void, Void, JSONObject> {
        final HashMap<String, String> params = loginFields();

        VerifyOtpTask() {
            // Needs otpField set by an open MainDialogHost.
            params.put("kode", otpField.getText().toString().trim());
        }

        protected JSONObject doInBackground(Void... nothing) {
            return new setting(getApplicationContext()).post("verify", params);
        }

        protected void onPostExecute(JSONObject result) {
            if (!answered(result)) {
                return;
            }
            // The session takes the server's idmem, nohp and nama, not the typed ones.
            session.createSession(result.optString("idmem"), result.optString("nohp"), result.optString("nama"),
                    result.optString("token"));
            // The code dialog closes, the menu replaces the form, and the header is filled by a
            // fresh ProfileTask.
            dialogHost.dialog.dismiss();
            showScreen();
            new ProfileTask().execute();
        }
    }

    /** The member's balance and referral code for the menu's header. */
    class ProfileTask extends AsyncTask<Void, Void, JSONObject> {
        protected JSONObject doInBackground(Void... nothing) {
            return new setting(getApplicationContext()).post("profil", new HashMap<String, String>());
        }

        protected void onPostExecute(JSONObject result) {
            // Status "2" means the session has ended: back to the login form, with the server's
            // reason shown.
            if (result != null && result.optString("status").equals("2")) {
                session.setLogin(false);
                showScreen();
                new LoginAlert().show(result.optString("pesan"));
                return;
            }
            // With no answer or no data the header is left as it was, and no message is shown.
            JSONObject member = result == null ? null : result.optJSONObject("data");
            if (member == null) {
                return;
            }
            ((TextView) findViewById(R.id.saldomember)).setText(getString(R.string.saldorp, PriceFormatter.formatNumber(member.optString("saldo"))));
            EditText referral = (EditText) findViewById(R.id.referral);
            String kode = member.optString("kodereferral");
            // The field shows an invitation text built around the code; the copy listener also
            // gets the code itself.
            referral.setText(getString(R.string.ajakreferral, kode));
            findViewById(R.id.copyreferral).setOnClickListener(new CopyTextClickListener(MainActivity.this, referral, kode));
        }
    }

    /** True when the server did it; otherwise its reason, or the connection failure, is shown. */
    boolean answered(JSONObject result) {
        // Unlike ListDownlineActivity.answered, failures show a dialog instead of a toast, and
        // nothing logs out.
        if (result == null) {
            new LoginAlert().show(getString(R.string.gagalkoneksi));
            return false;
        }
        if (!result.optString("status").equals("1")) {
            new LoginAlert().show(result.optString("pesan"));
            return false;
        }
        return true;
    }
}
