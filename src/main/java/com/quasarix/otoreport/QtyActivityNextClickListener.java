/*
 * Next button of the quantity screen. With a non-empty jumlah field it opens EndUserActivity when
 * endUserMode is "1" and IsiPulsaGo otherwise, forwarding the quantity with the activity's tujuan,
 * jenis, output and extra data. An empty field shows a toast instead.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.otoreport.anggacell.R;

class QtyActivityNextClickListener implements View.OnClickListener {
    final QtyActivity activity;

    QtyActivityNextClickListener(QtyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        EditText qty = (EditText) activity.findViewById(R.id.jumlah);
        String sQty = qty.getText().toString();
        // Only emptiness is checked here, and the quantity string is passed on exactly as typed.
        if (!sQty.equals(""))  {
            Intent i = null;
            if (activity.endUserMode.equals("1")) {
                i = new Intent(activity.getApplicationContext(), EndUserActivity.class);
            } else {
                i = new Intent(activity.getApplicationContext(), IsiPulsaGo.class);
            }
            i.putExtra("", activity.extraData);
            i.putExtra("qty", sQty);
            i.putExtra("tujuan", activity.tujuan);
            i.putExtra("jenis", activity.jenis);
            i.putExtra("output", activity.output);
            i.putExtra("enduser", "");
            activity.startActivity(i);
        } else {
            Toast.makeText(activity.getApplicationContext(), R.string.semuawajibdiisi, Toast.LENGTH_SHORT).show();
        }
    }
}
