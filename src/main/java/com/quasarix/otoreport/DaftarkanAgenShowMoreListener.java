/*
 * Loads more messages when the show-more row of the list is tapped. A row counts as that row when
 * its idinbox text is "showmore"; other rows are ignored. The activity's current offset goes to
 * loadMessages together with the three filter values fixed at construction.
 */
package com.quasarix.otoreport;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.otoreport.anggacell.R;

class DaftarkanAgenShowMoreListener implements AdapterView.OnItemClickListener {
    final DaftarkanAgenActivity activity;
    final String firstValue;
    final String secondValue;
    final String thirdValue;

    DaftarkanAgenShowMoreListener(DaftarkanAgenActivity activity, String firstValue, String secondValue, String thirdValue) {
        this.activity = activity;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
        TextView idinbox = (TextView) view.findViewById(R.id.idinbox);
        String sIdinbox = idinbox.getText().toString();
        if (sIdinbox.equals("showmore"))
        {
            String offset = Integer.toString(activity.offset);
            activity.loadMessages(offset, firstValue, secondValue, thirdValue);
            // The tapped row is removed only when offset differs from the value recorded at the
            // previous show-more tap. A second tap at an unchanged offset leaves the row in place
            // and calls loadMessages again with the same offset.
            if (activity.lastOffset != activity.offset)
            {
                activity.items.remove(position);
            }
            activity.lastOffset = activity.offset;
            activity.adapter.notifyDataSetChanged();
        }
    }
}
