package com.quasarix.otoreport.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's state: the tables of seed.json held in memory (rows are JSON objects,
 * newest last), the one-time codes and the session tokens. The HTTP server answers one call at a
 * time, so nothing here is shared between threads at once.
 */
public class Store {
    final JSONObject db;
    public final Map<String, String> codes = new HashMap<>();
    public final Map<String, String> tokens = new HashMap<>();

    Store(File seed) throws Exception {
        db = new JSONObject(new String(Files.readAllBytes(seed.toPath()), "UTF-8"));
    }

    public JSONArray table(String name) throws Exception {
        if (!db.has(name)) {
            db.put(name, new JSONArray());
        }
        return db.getJSONArray(name);
    }

    public JSONObject find(String table, String field, String value) throws Exception {
        for (JSONObject row : rows(table)) {
            if (row.optString(field).equalsIgnoreCase(value)) {
                return row;
            }
        }
        return null;
    }

    public List<JSONObject> rows(String table) throws Exception {
        JSONArray all = table(table);
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            rows.add(all.getJSONObject(i));
        }
        return rows;
    }

    /** Rows whose field equals value, newest first. */
    JSONArray newestWhere(String table, String field, String value) throws Exception {
        JSONArray found = new JSONArray();
        List<JSONObject> rows = rows(table);
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (rows.get(i).optString(field).equalsIgnoreCase(value)) {
                found.put(rows.get(i));
            }
        }
        return found;
    }

    public JSONObject member(String id) throws Exception {
        return find("members", "id", id);
    }

    /** Appends row with the next numeric id of its table and returns it. */
    JSONObject insert(String table, JSONObject row) throws Exception {
        long next = 1;
        for (JSONObject old : rows(table)) {
            next = Math.max(next, old.getLong("id") + 1);
        }
        row.put("id", String.valueOf(next));
        table(table).put(row);
        return row;
    }

    /** Moves a member's balance by amount and records the movement (mutasi) with its new balance. */
    JSONObject changeBalance(JSONObject member, long amount, String keterangan) throws Exception {
        long saldo = member.getLong("saldo") + amount;
        member.put("saldo", saldo);
        return insert("mutasi", new JSONObject()
                .put("idmem", member.getString("id"))
                .put("waktu", now())
                .put("jumlah", amount)
                .put("saldo", saldo)
                .put("keterangan", keterangan));
    }

    /** A transaction as the app's lists and receipts read it: id as idtrx, the number as notujuancp. */
    JSONObject transaksiRow(JSONObject trx) throws Exception {
        return new JSONObject(trx.toString()).put("idtrx", trx.getString("id")).put("notujuancp", trx.getString("tujuan"));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
