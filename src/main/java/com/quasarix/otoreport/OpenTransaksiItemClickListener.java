/*
 * Item-click handler for StrukActivity's list. It opens StrukTransaksi and passes the clicked
 * entry of the owner's items list as the "data" extra.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class OpenTransaksiItemClickListener implements AdapterView.OnItemClickListener {
        final StrukActivity.StrukActivityDialog host;
        OpenTransaksiItemClickListener(StrukActivity.StrukActivityDialog host) {
            this.host = host;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            Intent actShowStruk = new Intent(host.owner.getApplicationContext(), StrukTransaksi.class);
            // The click position indexes owner.items directly, so that list must stay in step with
            // the rows the list shows.
            actShowStruk.putExtra("data", host.owner.items.get(i));
            host.owner.startActivity(actShowStruk);
        }
    }
