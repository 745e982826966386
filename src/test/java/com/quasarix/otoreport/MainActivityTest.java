package com.quasarix.otoreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import com.otoreport.anggacell.R;
import com.quasarix.otoreport.library.UserSession;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class MainActivityTest extends AppTest {
    static final String[] LOGIN_PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WAKE_LOCK,
            Manifest.permission.VIBRATE, Manifest.permission.READ_PHONE_STATE};

    MainActivity askCode(String idmem, String nohp) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOGIN_PERMISSIONS);
        MainActivity main = startMain();
        type(main, R.id.idmember, idmem);
        type(main, R.id.nohp, nohp);
        click(main, R.id.login);
        return main;
    }

    @Test
    public void loginWithTheCodeOpensTheMenuAndSendsThePushToken() throws Exception {
        MainActivity main = askCode("AG001", "081234567890");
        main.otpField.setText(server.store.codes.get("AG001"));
        main.dialogHost.dialog.findViewById(R.id.verifikasi).performClick();
        settle();

        assertEquals("AG001", UserSession.getInstance(main).getUserDetails().get("idmem"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutmenu).getVisibility());
        assertEquals("Budi Santoso", text(main, R.id.namamember));
        assertEquals("Saldo: Rp 500,000", text(main, R.id.saldomember));
        String regId = PreferenceManager.getDefaultSharedPreferences(main).getString("regID", "");
        assertFalse(regId.isEmpty());
        assertEquals(regId, server.store.member("AG001").getString("regid"));
    }
}
