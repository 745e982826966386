/*
 * Handles taps on the downline list. A "showmore" row loads the next page with the three fixed
 * query strings and updates ListDownlineActivity's shared paging state and adapter. Any other row
 * opens a new ListDownlineActivity filtered to that member's downlines, unless the row's downline
 * count is blank or zero, in which case a short toast is shown instead.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.otoreport.anggacell.R;

class ListDownlineItemClickListener implements AdapterView.OnItemClickListener {
    final ListDownlineActivity activity;
    final String query1;
    final String query2;
    final String query3;

    ListDownlineItemClickListener(ListDownlineActivity activity, String query1, String query2, String query3) {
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
            this.activity.loadData(Integer.toString(this.activity.currentLimit + 0), query1, query2, query3);
            // The "showmore" row is removed only when currentLimit changed since the last tap;
            // previousLimit then stores the current value for the next comparison.
            if (this.activity.previousLimit != this.activity.currentLimit) {
                this.activity.dataList.remove(position);
            }
            this.activity.previousLimit = this.activity.currentLimit;
            this.activity.adapter.notifyDataSetChanged();
        } else {
            TextView downline = view.findViewById(R.id.downline);
            String downlineValue = downline.getText().toString();
            // Blank and "0" both mean no downlines, so no new screen is pushed.
            if (downlineValue.equals("") || downlineValue.equals("0")) {
                Toast.makeText(this.activity.getApplicationContext(), this.activity.getApplicationContext().getString(R.string.nodownline).toString(), Toast.LENGTH_SHORT).show();
            } else {
                Intent adddownline = new Intent(this.activity.getApplicationContext(), ListDownlineActivity.class);
                // The new screen gets the tapped id as "kode=<id>" plus the "dwn" marker, so each
                // level of downlines opens as its own screen on the back stack.
                adddownline.putExtra("search1", "kode=" + iddataValue);
                adddownline.putExtra("search2", "dwn");
                this.activity.startActivity(adddownline);
            }
        }
    }
}
