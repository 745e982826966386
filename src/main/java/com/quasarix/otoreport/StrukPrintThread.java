/*
 * Prints a receipt over Bluetooth on its own thread, away from the UI. It picks a receipt template
 * from StrukTransaksi and fills in its price placeholders. It then walks the template segment by
 * segment, writing tagged formatting and text to the socket's output stream, and closes the socket
 * when done.
 */
package com.quasarix.otoreport;

import android.util.Log;

import com.quasarix.otoreport.library.PriceFormatter;

import java.io.OutputStream;

class StrukPrintThread extends Thread {
    final StrukConnectHandler owner;

    StrukPrintThread(StrukConnectHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            OutputStream os = owner.activity.bluetoothSocket.getOutputStream();
            new PriceFormatter(owner.activity.getApplicationContext());
            // baseAmount must be a plain integer string; anything else throws and ends in the
            // catch below without printing.
            int admin = Integer.parseInt(owner.activity.baseAmount);
            String text = owner.activity.paperSetting.equals("") ? owner.activity.defaultReceipt : owner.activity.paperReceipt;
            // With a multiplier, the fee is the multiplier times adminSetting with its dots
            // removed. Multiplier "2" and adminSetting "2.500" give 5000 for @admin@, and with
            // baseAmount 100000 that gives 105000 for @totalbayar@. Without a multiplier, only
            // @harga@ is filled, from sellingPrice.
            if (!owner.activity.adminMultiplier.equals("")) {
                int nilai = Integer.parseInt(owner.activity.adminMultiplier);
                int admin_2 = Integer.parseInt(owner.activity.adminSetting.replace(".", ""));
                int totalharga = nilai * admin_2;
                text = text.replace("@admin@",PriceFormatter.formatNumber(String.valueOf(totalharga)));
                text = text.replace("@totalbayar@",PriceFormatter.formatNumber(String.valueOf(admin+totalharga)));
            } else {
                text = text.replace("@harga@",PriceFormatter.formatNumber(String.valueOf(owner.activity.sellingPrice)));
            }
            byte[] printformat = new byte[]{};
            os.write(printformat);
            // Segments are delimited by "#!". Inside a segment, "!#" separates a format tag from
            // its text, as in "bold!#TOTAL".
            for (String text_ulang : text.split("#!")) {
                if (text_ulang == null) {}
                else if (text_ulang == "") {}
                else {
                    String[] text_2 = text_ulang.split("!#");
                    // Only the first two parts are used, so any text after a second "!#" in the
                    // same segment is dropped. A segment without "!#" is written unchanged.
                    if (text_2.length > 1) {
                        String typeprint = text_2[0];
                        String txtprint = text_2[1];
                        if (typeprint.equals("bold")) {
                            byte[] printformat2 = new byte[]{};
                            os.write(printformat2);
                        } else if (typeprint.equals("cbold")) {
                            byte[] printformat2 = new byte[]{};
                            os.write(printformat2);
                        } else if (typeprint.equals("dobel")) {
                            byte[] printformat2 = new byte[]{};
                            os.write(printformat2);
                        } else if (typeprint.equals("cdobel")) {
                            byte[] printformat2 = new byte[]{};
                            os.write(printformat2);
                        } else if (typeprint.equals("uline")) {
                            byte[] printformat2 = new byte[]{};
                            os.write(printformat2);
                        } else if (typeprint.equals("culine")) {
                            byte[] printformat2 = new byte[]{};
                            os.write(printformat2);
                        } else if (typeprint.equals("left")) {
                            byte[] printformat2 = new byte[]{};
                            os.write(printformat2);
                        } else if (typeprint.equals("center")) {
                            byte[] printformat2 = new byte[]{};
                            os.write(printformat2);
                        } else if (typeprint.equals("right")) {
                            byte[] printformat2 = new byte[]{};
                            os.write(printformat2);
                        }
                        // A text that is a single space is skipped, so a tag can stand alone. An
                        // unrecognised tag writes no formatting, but its text is still printed.
                        if (txtprint.equals(" ")) {}
                        else {
                            // getBytes uses the platform default charset.
                            os.write(txtprint.getBytes());
                        }
                    } else {
                        os.write(text_ulang.getBytes());
                    }
                }
            }
            byte[] br = new byte[]{};
            os.write(br);
            // The stream is flushed before the socket is closed, so buffered bytes reach the
            // printer.
            os.flush();
            owner.activity.bluetoothSocket.close();
        } catch (Exception e) {
            Log.e("Main", "", e);
            // Any failure, whether from parsing or from the socket, is logged, and the socket is
            // closed through the activity.
            owner.activity.closeSocket();
        }
    }
}
