package com.quasarix.otoreport.stub;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Agents and downlines: registering an agent as the caller's downline (each answer is kept as a
 * reply row in "agen"), the replies list, the downline list with or without the downlines'
 * transaction figures, and new-member applications ("pendaftar").
 */
class DownlineApi {

    static void register(StubServer server) {
        Store store = server.store;
        server.api("agen", request -> {
            JSONObject answer = StubServer.page(store.newestWhere("agen", "idmem", request.member().getString("id")), request.get("offset"));
            JSONArray data = answer.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                data.getJSONObject(i).put("idinbox", data.getJSONObject(i).getString("id"));
            }
            return answer;
        });
        server.api("daftaragen", request -> registerAgent(store, request));
        server.api("downline", request -> downlines(store, request, false));
        server.api("trxdownline", request -> downlines(store, request, true));
        server.api("pendaftaran", request -> {
            JSONObject member = request.member();
            String hp = request.get("nohp");
            if (store.find("members", "hp", hp) != null || store.find("pendaftar", "hp", hp) != null) {
                return StubServer.fail("Nomor HP " + hp + " sudah terdaftar");
            }
            store.insert("pendaftar", new JSONObject().put("nama", request.get("nama")).put("alamat", request.get("alamat"))
                    .put("hp", hp).put("idmem", member.getString("id")).put("waktu", Store.now()).put("status", "Menunggu"));
            return StubServer.ok().put("pesan", "Pendaftaran " + request.get("nama") + " diterima, menunggu verifikasi admin");
        });
    }

    /** A new member under the caller, unless the markup is no number or the phone is already a member's. */
    private static JSONObject registerAgent(Store store, Request request) throws Exception {
        JSONObject upline = request.member();
        if (!request.get("markup").matches("[0-9]{1,9}")) {
            return StubServer.fail("Markup harus berupa angka");
        }
        String nama = request.get("nama");
        String hp = request.get("nohp");
        boolean taken = store.find("members", "hp", hp) != null;
        String pesan;
        if (taken) {
            pesan = "Agen " + nama + " gagal didaftarkan: nomor HP " + hp + " sudah terdaftar";
        } else {
            int last = 0;
            for (JSONObject member : store.rows("members")) {
                last = Math.max(last, Integer.parseInt(member.getString("id").substring(2)));
            }
            String id = String.format("AG%03d", last + 1);
            store.table("members").put(new JSONObject().put("id", id).put("nama", nama).put("alamat", request.get("alamat"))
                    .put("hp", hp).put("saldo", 0).put("upline", upline.getString("id"))
                    .put("markup", Long.parseLong(request.get("markup"))).put("kodereferral", "").put("markupreferral", 0)
                    .put("tgldaftar", Store.now().substring(0, 10)));
            pesan = "Agen " + nama + " terdaftar dengan ID " + id;
        }
        store.insert("agen", new JSONObject().put("idmem", upline.getString("id")).put("pesan", pesan)
                .put("tanggal", "Server | " + Store.now()).put("status", taken ? "40" : "20"));
        return taken ? StubServer.fail(pesan) : StubServer.ok().put("pesan", pesan);
    }

    /**
     * A page of the caller's downlines, or with search1 "kode=<id>" and search2 "dwn" those of
     * that member, who must stand below the caller. Each row counts the member's own downlines;
     * with trx, also the count and total of the member's transactions.
     */
    private static JSONObject downlines(Store store, Request request, boolean trx) throws Exception {
        String caller = request.member().getString("id");
        String id = caller;
        if (request.get("search2").equals("dwn") && request.get("search1").startsWith("kode=")) {
            id = request.get("search1").substring(5);
            JSONObject member = store.member(id);
            while (member != null && !member.optString("upline").equalsIgnoreCase(caller)) {
                member = store.member(member.optString("upline"));
            }
            if (member == null) {
                return StubServer.fail("Member " + id + " bukan downline Anda");
            }
        }
        JSONArray members = store.newestWhere("members", "upline", id);
        JSONArray rows = new JSONArray();
        for (int i = 0; i < members.length(); i++) {
            JSONObject member = members.getJSONObject(i);
            String kode = member.getString("id");
            JSONObject row = new JSONObject().put("iddata", kode).put("kodereseller", kode).put("nama", member.getString("nama"))
                    .put("saldo", member.get("saldo")).put("upline", member.getString("upline")).put("markup", member.get("markup"))
                    .put("downline", store.newestWhere("members", "upline", kode).length())
                    .put("status", member.optString("aktif", "1"));
            if (trx) {
                JSONArray done = store.newestWhere("transaksi", "idmem", kode);
                long total = 0;
                for (int t = 0; t < done.length(); t++) {
                    total += done.getJSONObject(t).getLong("harga");
                }
                row.put("jumlahtrx", done.length()).put("totaltrx", total).put("status", done.length() > 0 ? "1" : "0");
            }
            rows.put(row);
        }
        return StubServer.page(rows, request.get("offset"));
    }
}
