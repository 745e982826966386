/*
 * Handles taps on the news history list. A row whose hidden idnews text is "showmore" loads the
 * next page through the activity and updates its shared paging state (currentLimit, previousLimit,
 * dataList, adapter). Any other row opens DetailNews with that row's data. The three query strings
 * fixed at construction are passed unchanged to every page load.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.otoreport.anggacell.R;

class HistoryNewsItemClickListener implements AdapterView.OnItemClickListener {
    final HistoryNewsActivity activity;
    final String query1;
    final String query2;
    final String query3;

    HistoryNewsItemClickListener(HistoryNewsActivity activity, String query1, String query2, String query3) {
        this.activity = activity;
        this.query1 = query1;
        this.query2 = query2;
        this.query3 = query3;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView idnews = view.findViewById(R.id.idnews);
        String idnewsValue = idnews.getText().toString();
        if (idnewsValue.equals("showmore")) {
            this.activity.loadData(Integer.toString(this.activity.currentLimit + 0), query1, query2, query3);
            // The tapped "showmore" row is removed only when currentLimit differs from the value
            // recorded at the previous tap; previousLimit then records the current value for the
            // next comparison.
            if (this.activity.previousLimit != this.activity.currentLimit) {
                this.activity.dataList.remove(position);
            }
            this.activity.previousLimit = this.activity.currentLimit;
            this.activity.adapter.notifyDataSetChanged();
        } else {
            Intent daftartransaksi = new Intent(this.activity.getApplicationContext(), DetailNews.class);
            daftartransaksi.putExtra("data", this.activity.dataList.get(position));
            this.activity.startActivity(daftartransaksi);
        }
    }
}
