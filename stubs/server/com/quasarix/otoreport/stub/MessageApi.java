package com.quasarix.otoreport.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Locale;

/**
 * The member's chat with the CSO ("cso" table) and command inbox ("inbox"), paged newest first by
 * "offset"; a sent message is stored with the server's reply, which the app's polling brings. And
 * the news ("berita"), whose pictures lie under images/news/.
 */
class MessageApi {
    static void register(StubServer server) {
        Store store = server.store;
        for (String table : new String[]{"cso", "inbox"}) {
            server.api(table, request -> StubServer.page(messages(store, table, request.member()), request.get("offset")));
            server.api("kirim" + table, request -> send(store, table, request));
        }
        server.api("berita", request -> {
            JSONArray news = new JSONArray();
            for (int i = store.table("berita").length() - 1; i >= 0; i--) {
                JSONObject row = new JSONObject(store.table("berita").getJSONObject(i).toString());
                String isi = row.getString("isi");
                news.put(row.put("idnews", row.getString("id"))
                        .put("isicrop", isi.length() > 40 ? isi.substring(0, 40).trim() + "..." : isi));
            }
            return StubServer.page(news, request.get("offset"));
        });
    }

    /** The member's messages as the app's rows read them (id as iddata), newest first. */
    private static JSONArray messages(Store store, String table, JSONObject member) throws Exception {
        JSONArray rows = store.newestWhere(table, "idmem", member.getString("id"));
        JSONArray out = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            out.put(row(rows.getJSONObject(i)));
        }
        return out;
    }

    private static JSONObject row(JSONObject message) throws Exception {
        return new JSONObject(message.toString()).put("iddata", message.getString("id"));
    }

    /** Stores the member's message ("inbox" side) and the reply ("outbox"); answers the stored message. */
    private static JSONObject send(Store store, String table, Request request) throws Exception {
        JSONObject member = request.member();
        if (request.get("pesan").isEmpty()) {
            return StubServer.fail("Pesan tidak boleh kosong");
        }
        JSONObject sent = store.insert(table, message(member, "inbox", request.get("pesan")));
        store.insert(table, message(member, "outbox", table.equals("cso") ? acknowledge(sent) : command(member, sent)));
        return StubServer.ok().put("data", row(sent));
    }

    private static JSONObject message(JSONObject member, String jenis, String pesan) throws Exception {
        return new JSONObject().put("idmem", member.getString("id")).put("jenis", jenis).put("pesan", pesan)
                .put("tgl", Store.now()).put("status", "20");
    }

    private static String acknowledge(JSONObject sent) throws Exception {
        return "Pesan #" + sent.getString("id") + " kami terima pukul " + sent.getString("tgl").substring(11, 16)
                + ", CSO segera membalas.";
    }

    /** An inbox command: KODE.PIN; SAL answers the member's balance. */
    private static String command(JSONObject member, JSONObject sent) throws Exception {
        String kode = sent.getString("pesan").split("\\.")[0];
        if (kode.equalsIgnoreCase("SAL")) {
            return "Saldo Anda Rp " + String.format(Locale.US, "%,d", member.getLong("saldo"));
        }
        return "Perintah " + kode + " tidak dikenal. Cek saldo: SAL.PIN";
    }
}
