/*
 * Confirms a one-field dialog on CekSaldoActivity. An empty entry shows the fill-in-all-fields
 * toast and keeps the dialog open; otherwise the value is stored with setInput, the dialog is
 * dismissed and NetAsync3 starts with the activity's netAsyncTarget.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.otoreport.anggacell.R;

class CekSaldoSecondInputListener implements View.OnClickListener {
    final CekSaldoActivity activity;
    final EditText input;
    final AlertDialog dialog;

    CekSaldoSecondInputListener(CekSaldoActivity activity, EditText input, AlertDialog dialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String pin = input.getText().toString();
        if (pin == null) {
            Toast.makeText(activity.getApplicationContext(),activity.getApplicationContext().getString(R.string.semuawajibdiisi).toString(), Toast. LENGTH_SHORT).show();
        } else if (pin.equals("")) {
            Toast.makeText(activity.getApplicationContext(),activity.getApplicationContext().getString(R.string.semuawajibdiisi).toString(), Toast. LENGTH_SHORT).show();
        } else {
            // The value is stored on the activity before NetAsync3 is called, so it is already set
            // when that request starts.
            activity.setInput(pin);
            dialog.dismiss();
            activity.NetAsync3(activity.netAsyncTarget);
        }
    }
}
