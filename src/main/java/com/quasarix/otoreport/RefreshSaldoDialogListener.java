/*
 * Dialog button handler for CekSaldoActivity. It cancels the dialog, then calls the owner's
 * NetAsync with the owner's userId to load the balance again.
 */
package com.quasarix.otoreport;

import android.content.DialogInterface;

class RefreshSaldoDialogListener implements DialogInterface.OnClickListener {
		final CekSaldoActivity.SaldoHost host;
		
		RefreshSaldoDialogListener(final CekSaldoActivity.SaldoHost hst) {
			host = hst;
		}

		public void onClick(final DialogInterface dialog, final int which) {
			// refresh saldo
			dialog.cancel();
			host.owner.NetAsync(host.owner.userId);
		}
	}
