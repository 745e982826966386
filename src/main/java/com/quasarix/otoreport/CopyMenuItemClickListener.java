/*
 * Handles a choice from the popup menu built for one row of the CekSaldoActivity list: it opens
 * TiketDepositActivity, copies the row's "setkanan" value to the clipboard, or calls
 * openSetReferral() on the activity. The list and the row position are captured when the popup is
 * created, and the activity is reached through owner.holder.activity.
 */
package com.quasarix.otoreport;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.otoreport.anggacell.R;

import java.util.ArrayList;
import java.util.HashMap;

// Listener menu item popup di daftar CekSaldoActivity.
class CopyMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final CekSaldoItemClickListener owner;
    /**
     * The same list object the row click read from the activity; position indexes it when the item
     * is picked, not when the popup was shown.
     */
    final ArrayList items;
    final int position;
    CopyMenuItemClickListener(CekSaldoItemClickListener owner, ArrayList items, int position){
        this.owner = owner;
        this.items = items;
        this.position = position;
    }

    // Listener aksi dari popup-menu
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Every branch returns true, marking the click as consumed, including ids that no case
        // names.
        switch (item.getItemId()) {
            case R.id.tambahsaldo:
                Intent mTambahSaldoActivity = new Intent(owner.holder.activity.getApplicationContext(),TiketDepositActivity.class);
                owner.holder.activity.startActivity(mTambahSaldoActivity);
                return true;
            case R.id.copy:
                // ClipboardManager in android.content and ClipData need API 11, so on older levels
                // the copy item opens TiketDepositActivity instead, the same as tambahsaldo.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
                    HashMap<String, String> item2 = new HashMap<String, String>();
                    // The empty map created on the line above is discarded; the row's own map from
                    // the list is cast and used.
                    item2 = (HashMap<String, String>) items.get(position);
                    String copy_data = item2.get("setkanan");

                    // Ambil Clipboard supaya user bisa paste ke lain aplikasi
                    ClipboardManager clipboard = (ClipboardManager) owner.holder.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("dikopi", copy_data); //dikopi
                    clipboard.setPrimaryClip(clipData);

                    // Notifikasi Text Toast
                    Toast.makeText(owner.holder.activity.getApplicationContext(), owner.holder.activity.getApplicationContext().getString(R.string.textdisalin).toString(), Toast.LENGTH_SHORT).show();

                    return true;
                } else {
                    mTambahSaldoActivity = new Intent(owner.holder.activity.getApplicationContext(),TiketDepositActivity.class);
                    owner.holder.activity.startActivity(mTambahSaldoActivity);
                    return true;
                }

            case R.id.setreferral:
                owner.holder.activity.openSetReferral();
                return true;

            default:
        }
        return true;
    }
}
