package com.quasarix.otoreport;

import android.content.DialogInterface;

// Listener "Ulangi" di dialog password salah dari dialog pengaturan di MainActivity.
// Memanggil ulang showPasswordDialog() untuk menampilkan kembali form input password.
class RetryPasswordListener2 implements DialogInterface.OnClickListener {
    final PasswordConfirmListener2 owner;

    RetryPasswordListener2(PasswordConfirmListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reopens the password form. The error dialog is closed by the AlertDialog's own button
        // handling.
        owner.activity.showPasswordDialog();
    }
}
