/*
 * Handles a pick from the paper choice list. The tapped row's text becomes paperSetting, is saved
 * under "kertasprinter" and is shown in the kertas label. StrukPrintThread later uses
 * defaultReceipt when this value is empty.
 */
package com.quasarix.otoreport;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.otoreport.anggacell.R;

class StrukPaperSelectListener implements AdapterView.OnItemClickListener {
    final StrukTransaksi transaksi;

    StrukPaperSelectListener(StrukTransaksi transaksi) {
        this.transaksi = transaksi;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
        if (transaksi.choiceDialog != null) {
            transaksi.choiceDialog.dismiss();
        }
        transaksi.paperSetting = ((TextView) view).getText().toString();
        SharedPreferences.Editor editor = transaksi.settings.edit();
        editor.putString("kertasprinter", transaksi.paperSetting);
        // commit writes synchronously, so the choice is stored before the steps below run.
        editor.commit();
        ((TextView) transaksi.findViewById(R.id.kertas)).setText(transaksi.paperSetting);
        // Unless refreshes are suppressed, an empty choice asks for paper again, and a valid
        // choice with no printer address yet continues through proceedSetup. When an address is
        // already set, nothing more happens here.
        if (!transaksi.refreshSuppressed) {
            if (transaksi.paperSetting == null) {
                transaksi.promptPaper();
            } else if (transaksi.paperSetting.equals("")) {
                transaksi.promptPaper();
            } else if (transaksi.printerAddress == null) {
                transaksi.proceedSetup();
            } else if (transaksi.printerAddress.equals("")) {
                transaksi.proceedSetup();
            }
        }
    }
}
