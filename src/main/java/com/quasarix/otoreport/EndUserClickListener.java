/*
 * Reads the end-user number typed into the form when the button is tapped. It then opens the
 * IsiPulsaGo screen, passing that number along with the product code, destination, type, quantity
 * and output values already held by the end-user activity.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.otoreport.anggacell.R;

class EndUserClickListener implements View.OnClickListener {
    final EndUserActivity activity;

    EndUserClickListener(EndUserActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        // The field is read at click time, so the extra carries whatever the field holds when the
        // button is pressed, including nothing at all.
        EditText enduserInput = (EditText)activity.findViewById(R.id.tujuanenduser);
        String enduser = enduserInput.getText().toString();

        Intent lihatvoucher = new Intent(activity.getApplicationContext(), IsiPulsaGo.class);
        lihatvoucher.putExtra("", activity.kodeProduk);
        lihatvoucher.putExtra("tujuan", activity.tujuan);
        lihatvoucher.putExtra("jenis", activity.jenis);
        lihatvoucher.putExtra("qty", activity.qty);
        lihatvoucher.putExtra("enduser", enduser);
        lihatvoucher.putExtra("output", activity.output);

        activity.startActivity(lihatvoucher);
    }

}
