package com.quasarix.otoreport;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.otoreport.anggacell.R;

import java.util.ArrayList;

// Listener klik baris di ListView cek saldo/referral.
class CekSaldoItemClickListener implements AdapterView.OnItemClickListener {
    final CekSaldoActivity.CekSaldoAdapterHelper holder;
    CekSaldoItemClickListener(CekSaldoActivity.CekSaldoAdapterHelper helper){
        this.holder = helper;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        // Ambil data berdasarkan position dari adapter
        ArrayList data = holder.activity.dataList;
        TextView IDData = (TextView) view.findViewById(R.id.iddata);
        // Jenis menu popup ditentukan dari iddata baris
        String idData = IDData.getText().toString();
        TextView input = (TextView) view.findViewById(R.id.infokanan);
        // The popup is anchored to the row's infokanan view.
        PopupMenu popup = new PopupMenu(holder.activity.getApplicationContext(), input);

        // Inflating popup menu
        if (idData.equals("kodereferral") || idData.equals("markupreferral")) {
            popup.getMenuInflater().inflate(R.menu.menucopyreff, popup.getMenu());
        } else if (idData.equals("saldo")) {
            popup.getMenuInflater().inflate(R.menu.menucopytambahsaldo, popup.getMenu());
        } else {
            popup.getMenuInflater().inflate(R.menu.menucopy, popup.getMenu());
        }
        popup.show();//showing popup menu

        // Listener menu item via reference ke class terpisah (lihat CopyMenuItemClickListener)
        popup.setOnMenuItemClickListener(new CopyMenuItemClickListener(this, data, position));
    }
}
