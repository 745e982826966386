/*
 * Strips commas, parses the rest as a BigDecimal and reformats it with US symbols, grouping by
 * thousands and keeping at most two decimals.
 */
package com.quasarix.otoreport.library;

import android.content.Context;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Thousands formatting for amounts, with commas as the app's input watchers expect:
 * "1500000" gives "1,500,000" and "2500.5" gives "2,500.5".
 */
public class PriceFormatter {

    /** The format is the same for every context, so nothing is kept from it. */
    public PriceFormatter(Context context) {
    }

    public static String formatNumber(String number) {
        // The pattern drops trailing zero decimals and rounds anything beyond two places, so
        // "1234.567" becomes "1,234.57" and "100.50" becomes "100.5".
        DecimalFormat format = new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US));
        return format.format(new BigDecimal(number.replace(",", "")));
    }
}
