/*
 * Item-click handler for TransferSaldoActivity's list that reacts only to the show-more row. It
 * asks the activity to load the next page with the stored amount, type and note, may drop the
 * show-more row, and then refreshes the list.
 */
package com.quasarix.otoreport;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.otoreport.anggacell.R;

class ShowMoreItemClickListener2 implements AdapterView.OnItemClickListener {
        final TransferSaldoActivity activity;
        final String saldoAmount;
        final String saldoType;
        final String saldoNote;
        ShowMoreItemClickListener2(final TransferSaldoActivity activity,final String amount,final String type,final String note) {
            this.activity = activity;
            this.saldoAmount = amount;
            this.saldoType = type;
            this.saldoNote = note;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // The key is read from the clicked row's iddata view, not from the data list. Rows
            // with any other key are ignored.
            String itemKey = ((TextView) view.findViewById(R.id.iddata)).getText().toString();
            if (itemKey.equals("showmore")) {
                String notrx = Integer.toString(activity.pageCount);
                activity.loadSaldo(notrx,this.saldoAmount,this.saldoType,this.saldoNote);
                // Row i is removed only when pageCount, as it stands after loadSaldo returns,
                // differs from lastPage. For example, with lastPage 1 and pageCount 2 the row is
                // removed and lastPage becomes 2; a second click before pageCount changes keeps
                // the row.
                if (activity.lastPage!=activity.pageCount){
                    activity.items.remove(i);
                }
                activity.lastPage = activity.pageCount;
                activity.adapter.notifyDataSetChanged();
           }
        }
    }
