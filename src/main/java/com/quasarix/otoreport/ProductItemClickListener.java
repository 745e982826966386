/*
 * List-item handler for the product list. It reads the row's hidden fields and, if the product is
 * open, picks the next screen from its qty and enduser flags. It forwards the product id,
 * destination, type and the full JSON response to that screen. A product that is not open only
 * shows its status text as a toast.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.otoreport.anggacell.R;

import org.json.JSONObject;

class ProductItemClickListener implements AdapterView.OnItemClickListener {
    final PilihProdukActivity activity;
    final JSONObject output;

    ProductItemClickListener(PilihProdukActivity activity, JSONObject output) {
        this.activity = activity;
        this.output = output;
    }

    @Override
    public void onItemClick(AdapterView<?> pParent, View pView, int pPosition, long pId) {
        String iddata = ((TextView) pView.findViewById(R.id.iddata)).getText().toString();
        String enduser = ((TextView) pView.findViewById(R.id.enduser)).getText().toString();
        String qty = ((TextView) pView.findViewById(R.id.qty)).getText().toString();
        String status = ((TextView) pView.findViewById(R.id.status)).getText().toString();
        // Status is compared with the localized R.string.open text, so it must match that string
        // exactly.
        if (status.equals(activity.getApplicationContext().getString(R.string.open).toString())) {
            Intent thisIntent;
            // qty is checked before enduser: qty "1" goes to QtyActivity even when enduser is also
            // "1".
            if (qty.equals("1")) {
                thisIntent = new Intent(activity.getApplicationContext(), QtyActivity.class);
            } else if (enduser.equals("1")) {
                thisIntent = new Intent(activity.getApplicationContext(), EndUserActivity.class);
            } else {
                thisIntent = new Intent(activity.getApplicationContext(), IsiPulsaGo.class);
                // enduser is cleared so IsiPulsaGo always receives an empty enduser extra.
                enduser = "";
            }
            thisIntent.putExtra("id", iddata);
            thisIntent.putExtra("tujuan", activity.tujuan);
            thisIntent.putExtra("jenis", activity.jenis);
            // The JSON response is passed as a string, so the receiving screen has to parse it
            // again.
            thisIntent.putExtra("output", output.toString());
            thisIntent.putExtra("enduser", enduser);
            // qty is always sent empty; the choice between screens already used the row's qty
            // flag.
            thisIntent.putExtra("qty", "");
            // Example: qty "0", enduser "1" and an open status start EndUserActivity with enduser
            // "1".
            activity.startActivity(thisIntent);
        } else {
            Toast toast = Toast.makeText(activity.getApplicationContext(), status, Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
