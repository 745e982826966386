package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.otoreport.anggacell.R;

/**
 * Item click handler for TiketDepositActivity's list. A row whose iddata text is "showmore" loads
 * more data from activity.lastId using the three filters given at construction and may remove that
 * row; any other row opens DetailTiketDeposit with the row's entry from dataList.
 */
class TicketItemClickListener implements AdapterView.OnItemClickListener {

    TicketItemClickListener(TiketDepositActivity activity, String firstFilter, String secondFilter, String thirdFilter) {
        this.activity=activity;
        this.firstFilter = firstFilter;
        this.secondFilter = secondFilter;
        this.thirdFilter = thirdFilter;
    }

    final TiketDepositActivity activity;
    final String firstFilter;
    final String secondFilter;
    final String thirdFilter;

    public void onItemClick(AdapterView<?> adapter, View v, int position, long arg3) {
        // getting values from selected ListItem
        TextView iddata = (TextView) v.findViewById(R.id.iddata);

        // The row is recognised by the text shown in its iddata view, not by the adapter's data.
        String datadt = iddata.getText().toString();

        if(datadt.equals("showmore")){
            String lastid = Integer.toString(activity.lastId);
            activity.loadData(lastid, firstFilter,secondFilter,thirdFilter);
            // After loadData the row is removed only if lastId differs from shownLastId; e.g. 0
            // versus 20 removes it, and recording 20 means a later click with lastId still 20
            // keeps the row.
            if(activity.shownLastId != activity.lastId){
                activity.dataList.remove(position);
            }
            activity.shownLastId = activity.lastId;
            // The adapter is notified after the removal so the list redraws.
            activity.adapter.notifyDataSetChanged();
        }else{
            Intent in = new Intent(activity.getApplicationContext(), DetailTiketDeposit.class);
            // position indexes dataList directly, so the adapter must show dataList in the same
            // order.
            in.putExtra("data", activity.dataList.get(position));
            activity.startActivity(in);
        }
    }
}
