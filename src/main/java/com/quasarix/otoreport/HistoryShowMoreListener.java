/*
 * List-item handler that loads the next page of inbox history when the "showmore" row is tapped.
 * Before loading, it stops polling and cancels any running inbox task so the two do not run
 * together. It then drops the old "showmore" row and records the page. It shares pollHandler,
 * inboxTask, currentPage, lastPage, messageList and adapter with HistoryInboxActivity.
 */
package com.quasarix.otoreport;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.otoreport.anggacell.R;

class HistoryShowMoreListener implements AdapterView.OnItemClickListener {
    final HistoryInboxActivity activity;
    final String status;
    final String category;
    final String keyword;

    HistoryShowMoreListener(HistoryInboxActivity activity, String status, String category, String keyword) {
        this.activity = activity;
        this.status = status;
        this.category = category;
        this.keyword = keyword;
    }

    @Override
    public void onItemClick(AdapterView<?> pParent, View pView, int pPosition, long pId) {
        // Rows are told apart by the text in their idpesan view; only the literal "showmore" row
        // reacts.
        String isHaveMoreData = ((TextView) pView.findViewById(R.id.idpesan)).getText().toString();
        if(isHaveMoreData.equals("showmore")){
            activity.pollHandler.removeCallbacksAndMessages(null);
            if (activity.inboxTask != null){
                activity.inboxTask.cancel(true);
            }
            // currentPage is passed as a string together with the filter values given to the
            // constructor.
            String nextPage = Integer.toString(activity.currentPage);
            activity.loadPage(nextPage,status,category,keyword);
            // hapus dulu item show more sebelumnya
            if(activity.lastPage != activity.currentPage){
                activity.messageList.remove(pPosition);
            }
            // Example: lastPage 1 and currentPage 2 removes the tapped row, then lastPage becomes
            // 2, so a second tap on the same page keeps the row.
            activity.lastPage = activity.currentPage;
            // Refreshes the list after the row removal.
            activity.adapter.notifyDataSetChanged();
        }
    }
}
