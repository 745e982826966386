/*
 * Runs on the handler's thread after StrukTransaksi2 finishes a Bluetooth connection attempt. It
 * dismisses the connecting dialog and ignores the message content, reading the outcome from the
 * activity's connected flag instead. On success it saves the chosen device as the printer setting,
 * shows its name, and starts TransaksiPrintThread unless userTriggered is set; on failure it shows
 * a toast.
 */
package com.quasarix.otoreport;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import com.otoreport.anggacell.R;

class TransaksiConnectHandler extends Handler {
    final StrukTransaksi2 activity;

    TransaksiConnectHandler(StrukTransaksi2 activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        activity.connectingDialog.dismiss();
        if (activity.connected) {

            //Display device selected
            SharedPreferences.Editor editor = activity.preferences.edit();
            editor.putString("setprinter", activity.selectedDevice);
            // commit writes synchronously, so the saved printer is stored before any printing
            // starts.
            editor.commit();

            String dvc = activity.selectedDevice;
            if (dvc != null && !dvc.equals("")){
                // Splitting on the word Address keeps only the text before it, trimmed, as the
                // displayed name; text without that word is shown whole.
                String[] spldevice = activity.selectedDevice.split("Address");

                TextView txtprinter = (TextView)activity.findViewById(R.id.printer);
                txtprinter.setText(spldevice[0].trim());

            } else{
                TextView txtprinter = (TextView)activity.findViewById(R.id.printer);
                txtprinter.setText("-");

            }

            // TransaksiPrintClickListener clears this flag before connecting, so a connection
            // started from the print button goes on to print.
            if (!activity.userTriggered){
                TransaksiPrintThread print = new TransaksiPrintThread(TransaksiConnectHandler.this);
                print.start();

            }


        } else {
            Toast.makeText(activity,
                    activity.getApplicationContext().getString(R.string.gagalkonekblutut).toString(), Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
