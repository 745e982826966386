package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

// Listener konfirmasi logout di TiketDepositActivity.
// Method: onClick() — tutup dialog lalu logout langsung (tanpa password check).
class LogoutConfirmListener2 implements DialogInterface.OnClickListener {
    final TiketDepositActivity.TiketDepositDialogHelper holder;

    LogoutConfirmListener2(TiketDepositActivity.TiketDepositDialogHelper holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // MainActivity is started with "logout"=true and no intent flags. No password check is
        // made.
        Intent mKeluar = new Intent(holder.activity.getApplicationContext(), MainActivity.class);
        mKeluar.putExtra("logout", true);
        holder.activity.startActivity(mKeluar);
    }
}
