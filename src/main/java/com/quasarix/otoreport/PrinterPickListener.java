/*
 * List-item handler that records the chosen paper type for receipt printing and moves on to the
 * next setup step. It saves the choice to preferences and shows it on screen. When the activity is
 * not silent, it asks for whatever is still missing: a paper type first, then a device.
 */
package com.quasarix.otoreport;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.otoreport.anggacell.R;

class PrinterPickListener implements AdapterView.OnItemClickListener {
    final StrukTransaksi2 activity;

    PrinterPickListener(StrukTransaksi2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> pParent, View pView, int pPosition, long pId) {
        // Dismisses the picker dialog when one is stored on the activity.
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }

        // simpan printer yang dipilih
        activity.selectedPrinter = ((TextView) pView).getText().toString();

        // The choice is saved under "kertasprinter"; commit writes it at once, before the next
        // step runs.
        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putString("kertasprinter", activity.selectedPrinter);
        editor.commit();

        ((TextView)activity.findViewById(R.id.kertas)).setText(activity.selectedPrinter);

        // In silent mode the choice is only saved and shown, with no further prompts.
        if(!activity.silent) {
            // jika tidak silent sambungkan ke printer
            if(activity.selectedPrinter == null || activity.selectedPrinter.equals("")){
                // silakan pilih tipe printer
                activity.showPaperPicker();
            }
            else {
                // If a device is already selected, nothing more happens.
                if (activity.selectedDevice == null || activity.selectedDevice.equals("")) {
                    // sambungkan ke printer
                    activity.showDeviceList();
                }
            }
        }
    }
}
