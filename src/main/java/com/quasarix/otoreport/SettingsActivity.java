/*
 * Shows the settings screen and wires its two buttons: one saves the app password, the other opens
 * the printer settings screen, SettingStruk, through a listener given the target class.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.os.Bundle;

import com.otoreport.anggacell.R;

/** Settings: the app password ("setpassword") and the way to the printer settings. */
public class SettingsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        findViewById(R.id.simpanpassword).setOnClickListener(new SavePasswordClickListener(this));
        findViewById(R.id.pengaturanprinter).setOnClickListener(new OpenScreenClickListener(this, SettingStruk.class));
    }
}
