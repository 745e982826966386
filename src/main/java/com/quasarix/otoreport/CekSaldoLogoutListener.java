package com.quasarix.otoreport;

import android.content.DialogInterface;
import android.content.Intent;

/** Session-ended button of the account info: back to MainActivity with "logout" set. */
class CekSaldoLogoutListener implements DialogInterface.OnClickListener {
    final CekSaldoActivity.SaldoHost host;

    CekSaldoLogoutListener(CekSaldoActivity.SaldoHost host) {
        this.host = host;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent main = new Intent(host.owner.getApplicationContext(), MainActivity.class);
        main.putExtra("logout", true);
        host.owner.startActivity(main);
    }
}
