package com.quasarix.otoreport.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The member's transaction history, balance movements (the mutasi row of each balance change) and
 * the receipt search by day and destination. Dates come as the app's picker writes them ("6 Jun 2024").
 */
class HistoryApi {

    static void register(StubServer server) {
        Store store = server.store;
        server.api("historytrx", request -> StubServer.page(transaksi(store, request, "tglawal", "tglakhir", "cari"),
                request.get("offset")));
        server.api("caristruk", request -> StubServer.ok().put("data", transaksi(store, request, "tanggal", "tanggal", "tujuan")));
        server.api("mutasi", request -> {
            JSONArray rows = new JSONArray();
            for (JSONObject m : rows(store, request, "mutasi", "keterangan", "tglawal", "tglakhir", "cari")) {
                // T: balance added, K: balance taken
                rows.put(new JSONObject(m.toString()).put("idmutasi", m.getString("id")).put("tanggal", m.getString("waktu"))
                        .put("jenis", m.getLong("jumlah") < 0 ? "K" : "T"));
            }
            return StubServer.page(rows, request.get("offset"));
        });
    }

    private static JSONArray transaksi(Store store, Request request, String from, String to, String keyword) throws Exception {
        JSONArray rows = new JSONArray();
        for (JSONObject trx : rows(store, request, "transaksi", "tujuan", from, to, keyword)) {
            rows.put(store.transaksiRow(trx));
        }
        return rows;
    }

    /**
     * The caller's rows of table, newest first, dated within the fields from..to (an empty one sets
     * no bound) and whose column holds the text of the field keyword.
     */
    private static List<JSONObject> rows(Store store, Request request, String table, String column, String from, String to,
            String keyword) throws Exception {
        JSONArray rows = store.newestWhere(table, "idmem", request.member().getString("id"));
        String first = day(request.get(from));
        String last = day(request.get(to));
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            String date = row.getString("waktu").substring(0, 10);
            if ((first.isEmpty() || date.compareTo(first) >= 0) && (last.isEmpty() || date.compareTo(last) <= 0)
                    && row.optString(column).contains(request.get(keyword))) {
                found.add(row);
            }
        }
        return found;
    }

    private static String day(String date) throws Exception {
        return date.isEmpty() ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("d MMM yyyy", Locale.US).parse(date));
    }
}
