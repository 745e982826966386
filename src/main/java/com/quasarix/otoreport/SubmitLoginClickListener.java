package com.quasarix.otoreport;

import android.Manifest;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.otoreport.anggacell.R;

/**
 * Login button handler for MainActivity that first checks a fixed set of permissions, then
 * requires both the member id and phone fields to be filled before calling NetAsync. While
 * permissions are missing, a click only requests them and submits nothing; empty fields produce a
 * toast naming the first one missing.
 */
class SubmitLoginClickListener implements View.OnClickListener {

    SubmitLoginClickListener(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;

    public void onClick(View v) {

        // requestPermissions prompts only for runtime permissions not yet granted; the others in
        // this list are granted at install.
        String perm[] = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.WAKE_LOCK,
                Manifest.permission.VIBRATE,
                Manifest.permission.READ_PHONE_STATE,
        };
        if(!MainActivity.hasPermissions(activity,perm)){
            // Request code 1 identifies this request in the activity's permission result callback.
            ActivityCompat.requestPermissions(activity, perm,1);
        }else{
            final String memberid = activity.memberIdInput.getText().toString();
            String nohp = activity.phoneInput.getText().toString();
            if (!memberid.equals("") && !nohp.equals("")) {
                activity.NetAsync(v);
            }else{
                String errmsg = "";
                // The member id is checked first, so when both fields are empty the member-id
                // message is shown.
                if(memberid.equals("")){
                    errmsg = activity.getApplicationContext().getString(R.string.silakanisiidmember).toString();
                }else if(nohp.equals("")){
                    errmsg = activity.getApplicationContext().getString(R.string.silakanisiHP).toString();
                }else{
                    errmsg = activity.getApplicationContext().getString(R.string.semuawajibdiisi).toString();
                }
                Toast.makeText(activity.getApplicationContext(), errmsg, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
