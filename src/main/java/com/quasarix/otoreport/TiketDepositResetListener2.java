/*
 * Resets a deposit ticket form. After cancelling the dialog, it sets the nominal field of the
 * current TiketDepositActivity to "0" and then starts TiketDepositActivity again.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.otoreport.anggacell.R;

class TiketDepositResetListener2 implements DialogInterface.OnClickListener {
    final TiketDepositActivity.TiketDepositDialogHelper owner;

    TiketDepositResetListener2(TiketDepositActivity.TiketDepositDialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        arg0.cancel();
        // mengosongi input nominal
        EditText nominal = (EditText) owner.activity.findViewById(R.id.nominal);
        // Zero is written rather than empty text, so the field still holds a number.
        nominal.setText("0");
        // membuka activity tiket deposit
        Intent intent = new Intent(owner.activity.getApplicationContext(), TiketDepositActivity.class);
        owner.activity.startActivity(intent);
    }
}
