/*
 * Handles a pick in SettingStruk's paper list. It closes the paper dialog if one is open, saves
 * the tapped row's text under the "kertasprinter" preference and shows it in the kertas field.
 */
package com.quasarix.otoreport;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.otoreport.anggacell.R;

class PaperPrinterItemClickListener implements AdapterView.OnItemClickListener {
    final SettingStruk activity;

    PaperPrinterItemClickListener(SettingStruk activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        if (this.activity.paperDialog != null) {
            this.activity.paperDialog.dismiss();
        }
        // Each list row must itself be a TextView, or this cast throws.
        String itemValue = ((TextView) arg1).getText().toString();
        SharedPreferences.Editor editor = this.activity.preferences.edit();
        editor.putString("kertasprinter", itemValue);
        // commit writes synchronously, so the value is stored before the field shows it.
        editor.commit();
        TextView tv = this.activity.findViewById(R.id.kertas);
        tv.setText(itemValue);
    }
}
