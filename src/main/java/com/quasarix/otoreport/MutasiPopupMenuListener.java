/*
 * Popup menu for a row of the transaction history. "lihatdetail" opens DetailMutasi and
 * "cetakstruk" opens StrukMutasi, and each gets the row's listData entry as the "data" extra. Any
 * other item is reported as handled and does nothing.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.otoreport.anggacell.R;

class MutasiPopupMenuListener implements PopupMenu.OnMenuItemClickListener {
    final HistoryMutasiItemClickListener holder;
    /**
     * This index is captured when the menu is built, but listData is read only on click. If the
     * list changes in between, the click uses whatever entry then sits at this index.
     */
    final int position;

    MutasiPopupMenuListener(HistoryMutasiItemClickListener holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent i = null;
        switch (item.getItemId()) {
            case R.id.lihatdetail:
                i = new Intent(holder.activity.getApplicationContext(), DetailMutasi.class);
                break;
            case R.id.cetakstruk:
                i = new Intent(holder.activity.getApplicationContext(), StrukMutasi.class);
                break;
            default:
                return true;
        }
        i.putExtra("data", holder.activity.listData.get(position));
        holder.activity.startActivity(i);
        return true;
    }
}
