/*
 * Drives a resend button through a countdown. Each tick sets MainActivity.canResend to false and
 * shows the remaining whole seconds in the button label with disabled styling. When the timer
 * finishes, canResend becomes true and the plain label and normal styling come back.
 */
package com.quasarix.otoreport;

import android.os.CountDownTimer;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.otoreport.anggacell.R;

class ResendCountdownTimer extends CountDownTimer {
    final MainActivity.MainDialogHost host;
    final Button button;

    ResendCountdownTimer(MainActivity.MainDialogHost mainDialogHost, long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.host = mainDialogHost;
        this.button = button;
    }

    @Override
    public void onFinish() {
        this.host.mainActivity.canResend = true;

        button.setText(this.host.mainActivity.getApplicationContext().getString(R.string.kirimulang).toString());
        button.setBackgroundResource(R.drawable.btnregistrasi);
        button.setTextColor(ContextCompat.getColor(this.host.mainActivity.getApplicationContext(), R.color.warnatexttomboldaftar));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.host.mainActivity.canResend = false;
        // Integer division truncates, so 4500 ms left shows "(4)", and the last tick can show
        // "(0)" before onFinish.
        button.setText(this.host.mainActivity.getApplicationContext().getString(R.string.kirimulang).toString() + " (" + millisUntilFinished / 1000 + ")");
        button.setBackgroundResource(R.drawable.btndisable);
        button.setTextColor(ContextCompat.getColor(this.host.mainActivity.getApplicationContext(), R.color.texttomboldisable));
    }
}
