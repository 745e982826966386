// SKELETON: compile-only, replaced by the real class
package com.quasarix.otoreport;

import android.content.DialogInterface;

class WrongPasswordCancelListener implements DialogInterface.OnClickListener {
    WrongPasswordCancelListener(PasswordConfirmListener owner) { throw new UnsupportedOperationException("skeleton"); }

    public void onClick(DialogInterface dialog, int which) { throw new UnsupportedOperationException("skeleton"); }
}
