/*
 * Click handler that checks the OTP field and starts OTP verification.
 */
package com.quasarix.otoreport;

import android.view.View;
import android.widget.Toast;

import com.otoreport.anggacell.R;

class OtpInputClickListener implements View.OnClickListener {
    final MainActivity activity;

    OtpInputClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View pView) {
        String kode = activity.otpField.getText().toString();
        // An empty code shows a toast and returns before any verification starts.
        if(kode == null || kode.equals("")){
            CharSequence cs = activity.getApplicationContext().getString(R.string.silakanisikanotp);
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(activity.getApplicationContext(), cs.toString(), duration);
            toast.show();
            return;
        }

        // VerifyOtpTask is an inner class of MainActivity, so it is created on the activity
        // instance and reads its state there.
        activity.new VerifyOtpTask().execute();
    }
}
