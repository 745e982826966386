package com.quasarix.otoreport.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The member's transaction history, balance movements (the mutasi row of each balance change) and
 * the receipt search by day and destination. Dates come as the app's picker writes them ("6 Jun 2024").
 */
class HistoryApi {

    static void register(StubServer server) {
        Store store = server.store;
        server.api("historytrx", request -> StubServer.page(transaksi(store, request, "", ""), request.get("offset")));
        server.api("caristruk", request -> StubServer.ok().put("data",
                transaksi(store, request, request.get("tanggal"), request.get("tujuan"))));
        server.api("mutasi", request -> {
            JSONArray mutasi = store.newestWhere("mutasi", "idmem", request.member().getString("id"));
            JSONArray rows = new JSONArray();
            for (int i = 0; i < mutasi.length(); i++) {
                JSONObject m = mutasi.getJSONObject(i);
                // T: balance added, G: balance taken (MutasiListAdapter's green and red rows)
                rows.put(new JSONObject(m.toString()).put("idmutasi", m.getString("id")).put("tanggal", m.getString("waktu"))
                        .put("jenis", m.getLong("jumlah") < 0 ? "G" : "T"));
            }
            return StubServer.page(rows, request.get("offset"));
        });
    }

    /** The caller's transactions, newest first, of the date (empty: any day) to numbers holding tujuan. */
    private static JSONArray transaksi(Store store, Request request, String date, String tujuan) throws Exception {
        JSONArray all = store.newestWhere("transaksi", "idmem", request.member().getString("id"));
        String day = date.isEmpty() ? ""
                : new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("d MMM yyyy", Locale.US).parse(date));
        JSONArray rows = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject trx = all.getJSONObject(i);
            if (trx.getString("waktu").startsWith(day) && trx.optString("tujuan").contains(tujuan)) {
                rows.put(store.transaksiRow(trx));
            }
        }
        return rows;
    }
}
