package com.quasarix.otoreport;

import android.content.DialogInterface;

// Listener "OK" di dialog alert yang diterima dari broadcast updsts.
// Method: onClick() — tutup dialog tanpa aksi.
class AlertDismissListener implements DialogInterface.OnClickListener {
    final SettingStrukAlertReceiver holder;

    AlertDismissListener(SettingStrukAlertReceiver holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closing the alert is the only effect of this button.
        dialog.cancel();
    }
}
