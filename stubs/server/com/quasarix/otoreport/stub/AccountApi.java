package com.quasarix.otoreport.stub;

import org.json.JSONArray;
import org.json.JSONObject;

/** The member's referral settings, balance transfers between members and deposit tickets. */
class AccountApi {

    static void register(StubServer server) {
        Store store = server.store;
        // kode (optional: a new referral code, used by no other member) and markup (a whole number >= 0).
        server.api("referral", request -> {
            JSONObject member = request.member();
            String kode = request.get("kode");
            JSONObject owner = store.find("members", "kodereferral", kode);
            if (!kode.isEmpty() && owner != null && owner != member) {
                return StubServer.fail("Kode referral " + kode + " sudah dipakai");
            }
            long markup = amount(request.get("markup"));
            if (markup < 0) {
                return StubServer.fail("Markup harus angka, nol atau lebih");
            }
            if (!kode.isEmpty()) {
                member.put("kodereferral", kode);
            }
            member.put("markupreferral", markup);
            return StubServer.ok().put("pesan", "Referral disimpan");
        });
        // tujuan (the receiving member's ID) and jumlah (a whole number > 0, at most the balance).
        server.api("transfer", request -> {
            JSONObject member = request.member();
            JSONObject tujuan = store.member(request.get("tujuan"));
            long jumlah = amount(request.get("jumlah"));
            if (tujuan == null) {
                return StubServer.fail("ID member " + request.get("tujuan") + " tidak terdaftar");
            }
            if (tujuan == member) {
                return StubServer.fail("Tidak boleh transfer ke ID sendiri");
            }
            if (jumlah <= 0) {
                return StubServer.fail("Jumlah transfer tidak valid");
            }
            if (member.getLong("saldo") < jumlah) {
                return StubServer.fail("Saldo tidak cukup");
            }
            String dari = member.getString("id");
            String ke = tujuan.getString("id");
            store.changeBalance(member, -jumlah, "Transfer ke " + ke);
            store.changeBalance(tujuan, jumlah, "Transfer dari " + dari);
            store.insert("transfer", new JSONObject().put("dari", dari).put("ke", ke).put("jumlah", jumlah).put("waktu", Store.now()));
            return StubServer.ok().put("pesan", String.format("Transfer Rp %,d ke %s (%s) berhasil. Sisa saldo Rp %,d",
                    jumlah, ke, tujuan.getString("nama"), member.getLong("saldo")));
        });
        // The caller's transfers, sent and received, newest first.
        server.api("historytransfer", request -> {
            String id = request.member().getString("id");
            JSONArray rows = new JSONArray();
            JSONArray all = store.table("transfer");
            for (int i = all.length() - 1; i >= 0; i--) {
                JSONObject row = all.getJSONObject(i);
                if (row.getString("dari").equals(id) || row.getString("ke").equals(id)) {
                    rows.put(row);
                }
            }
            return StubServer.page(rows, request.get("offset"));
        });
        // jumlah (a whole number > 0): a new Open ticket with its code.
        server.api("tiket", request -> {
            JSONObject member = request.member();
            long jumlah = amount(request.get("jumlah"));
            if (jumlah <= 0) {
                return StubServer.fail("Nominal deposit tidak valid");
            }
            JSONObject tiket = store.insert("tiket", new JSONObject().put("idmem", member.getString("id"))
                    .put("waktu", Store.now()).put("jumlah", jumlah).put("status", "Open"));
            tiket.put("kode", String.format("D%04d", tiket.getLong("id")));
            return StubServer.ok().put("data", tiket).put("pesan", String.format(
                    "Tiket %s dibuat. Silakan transfer Rp %,d", tiket.getString("kode"), jumlah));
        });
        server.api("listtiket", request -> StubServer.page(
                store.newestWhere("tiket", "idmem", request.member().getString("id")), request.get("offset")));
    }

    /** A whole amount, commas allowed; -1 when the text is no number. */
    static long amount(String text) {
        try {
            return Long.parseLong(text.replace(",", ""));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

}
