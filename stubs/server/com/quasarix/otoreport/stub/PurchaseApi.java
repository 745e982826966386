package com.quasarix.otoreport.stub;

import org.json.JSONArray;
import org.json.JSONObject;

/** Categories, their products, the price list by operator, and the purchase that debits the balance. */
class PurchaseApi {

    static void register(StubServer server) {
        Store store = server.store;
        server.api("kategori", request -> {
            request.member();
            JSONArray data = new JSONArray();
            for (JSONObject kategori : store.rows("kategori")) {
                data.put(new JSONObject().put("kategori", kategori.getString("kode")).put("keterangan", kategori.getString("nama")));
            }
            return StubServer.ok().put("data", data);
        });
        server.api("produk", request -> {
            request.member();
            if (store.find("kategori", "kode", request.get("jenis")) == null) {
                return StubServer.fail("Kategori tidak dikenal");
            }
            JSONArray data = new JSONArray();
            for (JSONObject produk : store.rows("produk")) {
                if (produk.getString("kategori").equalsIgnoreCase(request.get("jenis"))) {
                    data.put(new JSONObject().put("iddata", produk.getString("kode")).put("keterangan", produk.getString("nama"))
                            .put("harga", produk.getLong("harga_jual")).put("enduser", produk.getString("enduser"))
                            .put("qty", produk.getString("qty")).put("status", status(store, produk)));
                }
            }
            return StubServer.ok().put("data", data);
        });
        // The price list: the operators for the spinner and every product under "0101" with its operator's flags.
        server.api("harga", request -> {
            request.member();
            JSONArray operators = new JSONArray();
            for (JSONObject operator : store.rows("operator")) {
                operators.put(new JSONObject().put("kode", operator.getString("kode")).put("nama", operator.getString("nama")));
            }
            JSONArray products = new JSONArray();
            for (JSONObject produk : store.rows("produk")) {
                JSONObject operator = store.find("operator", "kode", produk.getString("operator"));
                products.put(new JSONObject().put("kode", produk.getString("kode")).put("kode_operator", operator.getString("kode"))
                        .put("bnama", operator.getString("nama")).put("nama", produk.getString("nama"))
                        .put("harga_jual", produk.getLong("harga_jual")).put("bgangguan", operator.getString("gangguan"))
                        .put("bkosong", operator.getString("kosong")).put("gangguan", produk.getString("gangguan"))
                        .put("kosong", produk.getString("kosong")));
            }
            return StubServer.ok().put("operator", operators).put("0101", products);
        });
        server.api("beli", request -> buy(store, request));
    }

    /** "Open", or why the product can't be sold: its own or its operator's gangguan or kosong flag. */
    static String status(Store store, JSONObject produk) throws Exception {
        JSONObject operator = store.find("operator", "kode", produk.getString("operator"));
        if (produk.getString("gangguan").equals("1") || operator.getString("gangguan").equals("1")) {
            return "Gangguan";
        }
        if (produk.getString("kosong").equals("1") || operator.getString("kosong").equals("1")) {
            return "Stok kosong";
        }
        return "Open";
    }

    /** Checks product, destination, quantity, end-user ID and balance; records the transaction and debits its price. */
    static JSONObject buy(Store store, Request request) throws Exception {
        JSONObject member = request.member();
        JSONObject produk = store.find("produk", "kode", request.get("kodeproduk"));
        if (produk == null) {
            return StubServer.fail("Produk tidak dikenal");
        }
        String status = status(store, produk);
        if (!status.equals("Open")) {
            return StubServer.fail("Produk " + produk.getString("nama") + " tidak bisa dibeli: " + status);
        }
        String tujuan = request.get("tujuan");
        if (tujuan.length() <= 4) {
            return StubServer.fail("Nomor tujuan tidak valid");
        }
        String jumlah = request.get("qty").replace(",", "");
        long qty = jumlah.isEmpty() ? 1 : jumlah.matches("\\d{1,6}") ? Long.parseLong(jumlah) : 0;
        if (qty < 1) {
            return StubServer.fail("Jumlah tidak valid");
        }
        if (produk.getString("enduser").equals("1") && request.get("enduser").isEmpty()) {
            return StubServer.fail("ID pelanggan wajib diisi");
        }
        long harga = produk.getLong("harga_jual") * qty;
        if (member.getLong("saldo") < harga) {
            return StubServer.fail("Saldo tidak cukup untuk transaksi Rp " + harga);
        }
        JSONObject trx = store.insert("transaksi", new JSONObject().put("idmem", member.getString("id"))
                .put("waktu", Store.now()).put("kodeproduk", produk.getString("kode")).put("produk", produk.getString("nama"))
                .put("tujuan", tujuan).put("qty", qty).put("enduser", request.get("enduser")).put("harga", harga)
                .put("status", "20").put("keterangan", "Sukses"));
        String id = trx.getString("id");
        trx.put("sn", String.format("SN%07d", Long.parseLong(id)));
        store.changeBalance(member, -harga, "Trx " + id + " " + produk.getString("kode") + " " + tujuan);
        return StubServer.ok().put("pesan", "Transaksi " + produk.getString("nama") + " ke " + tujuan + " sukses, SN " + trx.getString("sn"))
                .put("data", store.transaksiRow(trx));
    }
}
