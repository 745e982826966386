/*
 * Reformats the transfer amount with thousands separators while the user types. The busy flag
 * makes the watcher skip the nested afterTextChanged calls that its own setText triggers.
 */
package com.quasarix.otoreport;

import android.text.Editable;
import android.text.TextWatcher;

import com.quasarix.otoreport.library.PriceFormatter;

class ThousandsTextWatcher implements TextWatcher {
    /**
     * Set while this watcher changes the text itself; it is reset on both normal exit and
     * exception, so the watcher never stays switched off.
     */
    boolean busy;
    final TransferSaldoActivity activity;

    ThousandsTextWatcher(TransferSaldoActivity activity) {
        this.activity = activity;
        this.busy = false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            if (!busy) {
                busy = true;
                String input = s.toString();

                if(input != null && !input.equals("")){
                    if (input.startsWith(".")){
                        // A leading dot becomes 0. so the amount always has an integer part.
                        activity.amountInput.setText("0.");
                    }

                    if (input.startsWith("0") && !input.startsWith("0.")){
                        // A leading zero that is not followed by a dot clears the field.
                        activity.amountInput.setText("");
                    }


                    // Commas from the previous formatting pass are removed before formatting
                    // again, so 1,2345 becomes 12345.
                    String plain = input.replaceAll(",","");

                    if (!plain.equals("")){
                        String vl = PriceFormatter.formatNumber(plain);
                        activity.amountInput.setText(vl);
                        // The cursor is moved to the end, because setText would otherwise put it
                        // at the start.
                        activity.amountInput.setSelection(vl.length());

                    }

                }

                busy = false;
            }
        } catch(Exception e){
            e.printStackTrace();
            busy = false;
        }

    }
}
