/*
 * Handles the confirm button of a two-field dialog on the balance check screen. An empty first
 * field is refused with a toast; otherwise both entered values go to CekSaldoActivity, the dialog
 * closes and NetAsync2 starts with the activity's netAsyncTarget.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.otoreport.anggacell.R;

class CekSaldoInputListener implements View.OnClickListener {
    final CekSaldoActivity activity;
    final EditText firstInput;
    final EditText secondInput;
    final AlertDialog dialog;

    CekSaldoInputListener(CekSaldoActivity activity, EditText input, EditText alamat, AlertDialog dialog) {
        this.activity = activity;
        this.firstInput = input;
        this.secondInput = alamat;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String pin = firstInput.getText().toString();
        if (pin == null) {
            Toast.makeText(activity.getApplicationContext(),activity.getApplicationContext().getString(R.string.semuawajibdiisi).toString(), Toast. LENGTH_SHORT).show();
        } else if (pin.equals("")) {
            Toast.makeText(activity.getApplicationContext(),activity.getApplicationContext().getString(R.string.semuawajibdiisi).toString(), Toast. LENGTH_SHORT).show();
        } else {
            // Both values are stored on the activity before NetAsync2 is called, so they are
            // already set when that request starts.
            activity.setFirstInput(pin);
            activity.setSecondInput(secondInput.getText().toString());
            dialog.dismiss();
            activity.NetAsync2(activity.netAsyncTarget);
        }
    }
}
