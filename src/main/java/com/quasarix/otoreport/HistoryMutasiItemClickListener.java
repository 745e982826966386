package com.quasarix.otoreport;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.otoreport.anggacell.R;

// Listener klik baris di ListView HistoryMutasiActivity.
// Baris "showmore" memuat halaman berikutnya, baris lain menampilkan popup menu.
class HistoryMutasiItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The date range and keyword are fixed when the listener is built, so every "showmore" load
     * reuses the same filter.
     */
    final HistoryMutasiActivity activity;
    final String startDate;
    final String endDate;
    final String keyword;
    HistoryMutasiItemClickListener(HistoryMutasiActivity activity, String startDate, String endDate, String keyword) {
        this.activity = activity;
        this.startDate = startDate;
        this.endDate = endDate;
        this.keyword = keyword;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // The row type is read from the row's idmutasi text view, not from listData, so a recycled
        // row must always have this text set.
        TextView idmutasi = (TextView) view.findViewById(R.id.idmutasi);
        String idmutasi0 = idmutasi.getText().toString();
        if (idmutasi0.equals("showmore")) {
            final String pag = Integer.toString(activity.page);

            // Proses load more
            activity.loadMutasi(pag, startDate, endDate, keyword);
            // The "showmore" row at this position is removed only if loadMutasi left page
            // different from lastPage. Otherwise the row stays in the list.
            if (activity.lastPage != activity.page) {
                activity.listData.remove(position);
            }
            // Recording the page here means a second tap on the same page removes no further row.
            activity.lastPage = activity.page;
            // notifyDataSetChanged() memberi sinyal ke adapter bahwa data dalam listArray
            // sudah berubah; adapter akan menggambar ulang item yang berubah di ListView
            activity.adapter.notifyDataSetChanged();
        } else {
            TextView tanggal = (TextView) view.findViewById(R.id.tanggal);
            PopupMenu popup = new PopupMenu(activity.getApplicationContext(), tanggal);

            // Inflating popup menu
            popup.getMenuInflater().inflate(R.menu.menuhistorymutasi, popup.getMenu());

            // The popup is shown first and its click handler attached after.
            // MutasiPopupMenuListener receives the tapped position.
            popup.show();//showing popup menu

            // Listener menu item via reference ke class terpisah (lihat MutasiPopupMenuListener)
            popup.setOnMenuItemClickListener(new MutasiPopupMenuListener(this, position));
        }
    }
}
