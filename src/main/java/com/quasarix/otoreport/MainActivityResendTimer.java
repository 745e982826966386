/*
 * Countdown for the resend button. Each tick keeps canResend false and shows the remaining
 * seconds. When it finishes, it re-enables resending and restores the button's label, background
 * and text color.
 */
package com.quasarix.otoreport;

import android.os.CountDownTimer;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.otoreport.anggacell.R;

class MainActivityResendTimer extends CountDownTimer {

    final MainActivity activity;
    final Button button;

    MainActivityResendTimer(MainActivity activity, long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onFinish() {
        activity.canResend = true;
        button.setText(activity.getApplicationContext().getString(R.string.kirimulang).toString());
        button.setBackgroundResource(R.drawable.btnregistrasi);
        button.setTextColor(ContextCompat.getColor(activity.getApplicationContext(),
                R.color.warnatexttomboldaftar));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Set on every tick so resending stays blocked for the whole countdown.
        activity.canResend = false;
        String teksNya = activity.getApplicationContext().getString(R.string.kirimulang).toString();
        // Integer division truncates, so 4999 ms left is shown as "(4)".
        teksNya = teksNya + " (" + millisUntilFinished / 1000 + ")";
        button.setText(teksNya);
    }
}
