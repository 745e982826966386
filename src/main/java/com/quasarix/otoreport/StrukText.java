/*
 * Builds receipt text in the marking that the print threads read, where each line starts with a
 * mark such as #!left!# or #!bold!# followed by its text. head, row, line and foot put a receipt
 * together. transaksi leaves price placeholders that fill replaces once the selling price and
 * admin fee are known. plain strips the marks for the preview and sharing, and save writes the
 * stripped text to a PDF with iText.
 */
package com.quasarix.otoreport;

import android.util.Log;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;
import com.quasarix.otoreport.library.PriceFormatter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * The receipts' text with the print threads' marks ("#!style!#text", one line a mark) and the
 * receipt as a PDF.
 */
final class StrukText {
    /** Characters a line: 48 on 80 mm paper, else 32 (58 mm, the default). */
    static int width(String paper) {
        return paper.startsWith("80") ? 48 : 32;
    }

    static String value(HashMap<String, String> data, String key) {
        String v = data.get(key);
        // Missing keys read as "", so callers compare with "" and never need a null check.
        return v == null ? "" : v;
    }

    static String row(String label, String value) {
        // Labels are padded to 9 characters so the colons line up: row("SN", "X1") gives
        // "#!left!#SN       : X1\n".
        return String.format("#!left!#%-9s: %s\n", label, value);
    }

    static String rupiah(String number) {
        // An empty value stays empty, so an absent amount prints no "Rp".
        return number.equals("") ? "" : "Rp " + PriceFormatter.formatNumber(number);
    }

    static String line(String paper) {
        // A new char array holds only '\0', and each one becomes a dash: 32 dashes on 58 mm paper,
        // 48 on 80 mm.
        return "#!left!#" + new String(new char[width(paper)]).replace('\0', '-') + "\n";
    }

    static String head(String title, String waktu, String paper) {
        return "#!cdobel!#" + title + "\n#!center!#" + waktu + "\n" + line(paper);
    }

    static String foot(String paper) {
        return line(paper) + "#!center!#Terima kasih\n";
    }

    /**
     * The admin fee counts per unit where the row names an end user (a bill or account paid for a
     * customer): there the multiplier is the quantity, elsewhere "" (the receipt shows the selling
     * price instead).
     */
    static String adminUnits(HashMap<String, String> d) {
        return value(d, "enduser").equals("") ? "" : value(d, "qty");
    }

    /** A transaction's receipt, with the places @harga@ or @admin@ and @totalbayar@. */
    static String transaksi(HashMap<String, String> d, String paper) {
        String s = head("STRUK PEMBELIAN", value(d, "waktu"), paper) + row("No. Trx", value(d, "idtrx"))
                + row("Produk", value(d, "produk")) + row("Tujuan", value(d, "tujuan"));
        if (!value(d, "enduser").equals("")) {
            s += row("ID Pel.", value(d, "enduser"));
        }
        s += row("SN", value(d, "sn")) + row("Status", value(d, "keterangan")) + line(paper);
        String qty = adminUnits(d);
        if (qty.equals("")) {
            s += "#!bold!#Harga    : Rp @harga@\n";
        } else {
            // Unit price is harga divided by qty, with qty at least 1 so a qty of "0" or "" cannot
            // divide by zero; harga 15000 and qty 3 give 5000, and integer division drops any
            // remainder.
            long unit = Long.parseLong(number(value(d, "harga"))) / Math.max(1, Long.parseLong(number(qty)));
            s += row("Jumlah", qty) + row("Satuan", rupiah(String.valueOf(unit))) + row("Harga", rupiah(number(value(d, "harga"))))
                    + row("Admin", "Rp @admin@") + "#!bold!#Total    : Rp @totalbayar@\n";
        }
        return s + foot(paper);
    }

    /** The places filled as the print threads fill them (an unset fee or price counts as 0). */
    static String fill(String text, String units, String admin, String harga, String jual) {
        // With empty units only @harga@ is in the text, filled with the selling price. Otherwise
        // fee = units × admin: units 3 and admin 2500 give 7500, and harga 15000 makes the total
        // 22500.
        if (units.equals("")) {
            return text.replace("@harga@", PriceFormatter.formatNumber(number(jual)));
        }
        long fee = Long.parseLong(number(units)) * Long.parseLong(number(admin));
        return text.replace("@admin@", PriceFormatter.formatNumber(String.valueOf(fee)))
                .replace("@totalbayar@", PriceFormatter.formatNumber(String.valueOf(Long.parseLong(number(harga)) + fee)));
    }

    static String number(String s) {
        // Keeps digits only, so "Rp 15.000" becomes "15000"; when nothing is left it returns "0",
        // so Long.parseLong never gets an empty string.
        String digits = s.replaceAll("[^0-9]", "");
        return digits.equals("") ? "0" : digits;
    }

    /** The text without the print marks, as the PDF, the preview and a shared text show it. */
    static String plain(String text) {
        // Removes every mark made of lowercase letters between "#!" and "!#", wherever it stands
        // in the text.
        return text.replaceAll("#![a-z]*!#", "");
    }

    /** The stored printer's name: its label up to "Address", or "-". */
    static String name(String label) {
        return label.equals("") ? "-" : label.split("Address")[0].trim();
    }

    /**
     * The receipt saved as the PDF dir/name: a page as wide as the paper (58 or 80 mm), in a
     * fixed-width font; null when it cannot be written.
     */
    static File save(File dir, String name, String text, String paper) {
        File pdf = new File(dir, name);
        dir.mkdirs();
        String body = plain(text);
        // The page is 227 points wide for 80 mm and 164 for 58 mm. Its height is 30 plus 10 per
        // line, matching the paragraph's 10-point leading, so a 20-line receipt is 230 points
        // tall.
        float wide = width(paper) == 48 ? 227 : 164;
        Document document = new Document(new Rectangle(wide, 30 + 10 * body.split("\n").length), 8, 8, 8, 8);
        // try-with-resources closes the stream both when the write succeeds and when it fails.
        try (OutputStream out = new FileOutputStream(pdf)) {
            PdfWriter.getInstance(document, out);
            document.open();
            document.add(new Paragraph(10, body, new Font(Font.FontFamily.COURIER, 7)));
            document.close();
            return pdf;
        } catch (IOException | DocumentException e) {
            Log.e("StrukText", "", e);
            return null;
        }
    }
}
