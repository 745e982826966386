/*
 * Handles a pick from the admin fee choice list. The tapped row's text becomes StrukTransaksi's
 * adminSetting, is saved under "adminppob" and is shown in the adminppob label. Setup then
 * continues through proceedSetup unless refreshSuppressed is set.
 */
package com.quasarix.otoreport;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.otoreport.anggacell.R;

class StrukAdminSelectListener implements AdapterView.OnItemClickListener {
    final StrukTransaksi transaksi;

    StrukAdminSelectListener(StrukTransaksi transaksi) {
        this.transaksi = transaksi;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
        if (transaksi.choiceDialog != null) {
            transaksi.choiceDialog.dismiss();
        }
        // Rows must be TextViews. StrukPrintThread later strips dots from this text and parses it
        // as an integer, so "2.500" becomes 2500.
        transaksi.adminSetting = ((TextView) view).getText().toString();
        SharedPreferences.Editor editor = transaksi.settings.edit();
        editor.putString("adminppob", transaksi.adminSetting);
        editor.commit();
        ((TextView) transaksi.findViewById(R.id.adminppob)).setText(transaksi.adminSetting);
        if (!transaksi.refreshSuppressed) {
            transaksi.proceedSetup();
        }
    }
}
