/*
 * Handles taps on the downline transaction list. A "showmore" row loads the next page with the
 * three fixed query strings and updates TransaksiDownlineActivity's shared paging state and
 * adapter. Any other row opens a new TransaksiDownlineActivity filtered to that member's
 * downlines, unless the downline count is blank or zero, in which case a toast is shown instead.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.otoreport.anggacell.R;

class TransaksiDownlineItemClickListener implements AdapterView.OnItemClickListener {
    final TransaksiDownlineActivity activity;
    final String query1;
    final String query2;
    final String query3;

    TransaksiDownlineItemClickListener(TransaksiDownlineActivity activity, String query1, String query2, String query3) {
        this.activity = activity;
        this.query1 = query1;
        this.query2 = query2;
        this.query3 = query3;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView iddata = view.findViewById(R.id.iddata);
        String iddataValue = iddata.getText().toString();
        if (iddataValue.equals("showmore")) {
            int limitDasar = 0;
            // Adding limitDasar (0) leaves the value unchanged, so a currentLimit of 20 is passed
            // as "20".
            String limit = Integer.toString(limitDasar + this.activity.currentLimit);
            this.activity.loadData(limit, query1, query2, query3);
            // The "showmore" row is removed only when currentLimit changed since the last tap;
            // previousLimit then records the current value.
            if (this.activity.previousLimit != this.activity.currentLimit) {
                this.activity.dataList.remove(position);
            }
            this.activity.previousLimit = this.activity.currentLimit;
            this.activity.adapter.notifyDataSetChanged();
        } else {
            TextView downline = view.findViewById(R.id.downline);
            String downlineValue = downline.getText().toString();
            if (downlineValue.equals("") || downlineValue.equals("0")) {
                Toast.makeText(this.activity.getApplicationContext(), this.activity.getApplicationContext().getString(R.string.nodownline).toString(), Toast.LENGTH_SHORT).show();
            } else {
                Intent adddownline = new Intent(this.activity.getApplicationContext(), TransaksiDownlineActivity.class);
                // The tapped id goes in as "kode=<id>" with the "dwn" marker, so each level of
                // downlines stacks as its own screen.
                adddownline.putExtra("search1", "kode=" + iddataValue);
                adddownline.putExtra("search2", "dwn");
                this.activity.startActivity(adddownline);
            }
        }
    }
}
