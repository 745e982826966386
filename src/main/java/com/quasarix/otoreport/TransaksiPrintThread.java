/*
 * Fills in a transaction receipt and sends it to the connected Bluetooth printer off the UI
 * thread. With a quantity, the admin fee times the quantity is added to the price to fill the
 * admin and total placeholders; without one, the selling price fills the price placeholder. The
 * text is then written in styled segments, flushed, and the socket closed. Any exception,
 * including a failed number parse, is logged and the activity closes the socket.
 */
package com.quasarix.otoreport;

import android.util.Log;

import com.quasarix.otoreport.library.PriceFormatter;

import java.io.OutputStream;

class TransaksiPrintThread extends Thread {
    final TransaksiConnectHandler handler;

    TransaksiPrintThread(TransaksiConnectHandler handler) {
        this.handler = handler;
    }

    public void run() {
        try {

            OutputStream os = handler.activity.bluetoothSocket.getOutputStream();
            String BILL = "";

            new PriceFormatter(handler.activity.getApplicationContext());


            // tampikan kuantiti dan harga
            int harga = Integer.parseInt(handler.activity.price);

            String struk;
            String hargasatuan = "";
            String kuantiti = "";
            int totalbayar = 0;
            int hargaadmin = 0;

            // The price was already parsed as an int above for both branches, so a price that is
            // not a plain integer ends the print in the catch block.
            if (!handler.activity.quantity.equals("")){
                hargasatuan = handler.activity.adminFee;
                kuantiti = handler.activity.quantity;


                int intkuantiti = Integer.parseInt(kuantiti);
                // Dots are stripped from the fee before parsing, so 2.500 becomes 2500.
                int inthargasatuan = Integer.parseInt(hargasatuan.replace(".",""));

                // With quantity 3 and fee 2500 this gives 7500; all the sums are int, so they must
                // stay within int range.
                String hargaada = String.valueOf(intkuantiti * inthargasatuan);

                hargaadmin = Integer.parseInt(hargaada);
                String admin = PriceFormatter.formatNumber(hargaada);

                // With a price of 10000, the total becomes 10000 + 7500 = 17500, which is then
                // formatted by PriceFormatter.
                totalbayar = harga + hargaadmin;
                String total = PriceFormatter.formatNumber(String.valueOf(totalbayar));

                // Only the @admin@ and @totalbayar@ placeholders are replaced here; @harga@ is
                // filled only in the branch without a quantity.
                String atas = handler.activity.receiptText.replace("@admin@", admin);
                struk = atas.replace("@totalbayar@", total);

            } else{
                String pjualtampil = handler.activity.sellingPrice;
                // The selling price, as typed on the screen, is formatted into @harga@.
                struk = handler.activity.receiptText.replace("@harga@", PriceFormatter.formatNumber(String.valueOf(pjualtampil)));

            }


            // These are the byte prefixes written before a segment's text, chosen by its style
            // name.
            byte[] bb = new byte[]{};
            byte[] bb2 = new byte[]{};
            byte[] bb4 = new byte[]{};
            byte[] bb5 = new byte[]{};
            byte[] bb6 = new byte[]{};
            byte[] bb9 = new byte[]{};
            byte[] bb10 = new byte[]{};
            byte[] bb11 = new byte[]{};

            // Written both before and after the receipt body.
            byte[] buffer = BILL.getBytes();

            os.write(buffer);

            // Segments are separated by "#!", each one either plain text or "style!#text"
            for (String cetak : struk.split("#!")) {

                if(cetak != null && cetak != "") {
                    // Only the first two pieces count: for bold!#TOTAL the style is bold and TOTAL
                    // is printed, and anything after a second !# is dropped. Neither separator
                    // contains a regex metacharacter, so split treats them literally.
                    String[] isiteks = cetak.split("!#");

                    if (isiteks.length > 1){
                        String style = isiteks[0];
                        String teks = isiteks[1];

                        if (style.equals("bold")){
                            os.write(bb2);

                        } else if(style.equals("cbold")){
                            os.write(bb);

                        } else if(style.equals("dobel")){
                            os.write(bb4);

                        } else if(style.equals("cdobel")){
                            os.write(bb);

                        } else if(style.equals("uline")){
                            os.write(bb5);

                        } else if(style.equals("culine")){
                            os.write(bb6);

                        } else if(style.equals("left")){
                            os.write(bb9);

                        } else if(style.equals("center")){
                            os.write(bb10);

                        } else if(style.equals("right")){
                            os.write(bb11);
                        }

                        // A text of exactly one space prints nothing, so that segment writes only
                        // its style prefix; an unrecognised style writes only the text.
                        if (!teks.equals(" ")){
                            os.write(teks.getBytes());
                        }

                    } else{
                        // A segment without !# is printed as is, encoded with the platform default
                        // charset like the other text.
                        os.write(cetak.getBytes());

                    }

                }

            }

            os.write(buffer);

            // Flushed before closing so that buffered bytes reach the printer.
            os.flush();

            //Close bluethooth connection
            handler.activity.bluetoothSocket.close();

        } catch (Exception e) {
            Log.e("Main", "", e);
            // Any exception, including a number parse failure or a missing socket, ends up here,
            // and the socket is released through the activity.
            handler.activity.closeSocket();
        }
    }
}
