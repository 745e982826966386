package com.quasarix.otoreport;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.otoreport.anggacell.R;

/**
 * Stores the tapped paper size under "kertasprinter" and mirrors it in the kertas label.
 */
class PaperPrinterItemClickListener implements AdapterView.OnItemClickListener {
    final SettingStruk h;

    PaperPrinterItemClickListener(SettingStruk activity) {
        this.h = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        if (this.h.paperDialog != null) {
            this.h.paperDialog.dismiss();
        }
        // The row view itself must be a TextView, since its text is the value saved.
        String itemValue = ((TextView) arg1).getText().toString();
        SharedPreferences.Editor editor = this.h.preferences.edit();
        editor.putString("kertasprinter", itemValue);
        editor.commit();
        TextView tv = this.h.findViewById(R.id.kertas);
        tv.setText(itemValue);
    }
}
