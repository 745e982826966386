/*
 * Reformats the amount field as the user types. The text from PriceFormatter.formatNumber is
 * written back into QtyActivity's amountInput, and the cursor moves to its end.
 */
package com.quasarix.otoreport;

import android.text.Editable;
import android.text.TextWatcher;

import com.quasarix.otoreport.library.PriceFormatter;

class QtyActivityAmountWatcher implements TextWatcher {
	final QtyActivity activity;
	/**
	 * True while this watcher is editing the field itself. Each setText fires afterTextChanged
	 * again, and this flag makes that nested call return at once instead of looping.
	 */
	boolean updating;
	
	QtyActivityAmountWatcher(QtyActivity activity) {
		this.activity = activity;
		this.updating = false;
	}
	
	@Override
	public void afterTextChanged(Editable arg0) {
		try { 
			if (!updating) {
				updating = true;
    			String value = arg0.toString();
    			if (value == null) {}
            	else if (value.equals("")) {}
            	else {
                    if (value.startsWith(".")) activity.amountInput.setText("0.");
                    if (value.startsWith("0")) {
    	                if (!value.startsWith("0.")) activity.amountInput.setText("");
                    }
            		// Commas are removed first, so the digits reach formatNumber without them; for
            		// example "1,2345" becomes "12345".
            		value = value.replaceAll(",", "");
                    if (!value.equals("")) {
               			String str = PriceFormatter.formatNumber(value);
	    				activity.amountInput.setText(str);
	    				activity.amountInput.setSelection(str.length());
                    }
            	}
    			updating = false;
			}
		} catch (Exception e) { 
  		    e.printStackTrace(); 
  		    // The flag is cleared on failure too; otherwise one exception would leave the field
  		    // unformatted from then on.
  		    updating = false;
		} 
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
