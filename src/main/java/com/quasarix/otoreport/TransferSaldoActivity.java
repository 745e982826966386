// SKELETON: compile-only, replaced by the real class
package com.quasarix.otoreport;

import android.app.Activity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.quasarix.otoreport.library.GlobalVariables;

import java.util.ArrayList;
import java.util.HashMap;

public class TransferSaldoActivity extends Activity {
    BaseAdapter adapter;
    EditText amountInput;
    GlobalVariables globalVariables;
    boolean isResumed;
    ArrayList<HashMap<String, String>> items;
    int lastPage;
    int pageCount;
    boolean transferRequested;
    View transferView;

    void NetAsync(View view) { throw new UnsupportedOperationException("skeleton"); }

    void loadSaldo(String page, String amount, String type, String note) { throw new UnsupportedOperationException("skeleton"); }

    void showPasswordDialog() { throw new UnsupportedOperationException("skeleton"); }

    static class DialogHolder {
        DialogHolder(TransferSaldoActivity activity) { throw new UnsupportedOperationException("skeleton"); }
    }

    static class SecondDialogHolder {
        TransferSaldoActivity activity;
        SecondDialogHolder(TransferSaldoActivity activity) { throw new UnsupportedOperationException("skeleton"); }
    }

    static class TransferSaldoDoneDialog {
        TransferSaldoActivity activity;
        TransferSaldoDoneDialog(TransferSaldoActivity activity) { throw new UnsupportedOperationException("skeleton"); }
    }

    static class TransferSaldoNoticeDialog {
        TransferSaldoActivity activity;
        TransferSaldoNoticeDialog(TransferSaldoActivity activity) { throw new UnsupportedOperationException("skeleton"); }
    }
}
