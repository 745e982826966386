package com.quasarix.otoreport.stub;

import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.UUID;

/** Login by member ID and phone, the one-time code sent by "SMS" (the console), and the profile. */
class LoginApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer server) {
        Store store = server.store;
        server.api("login", request -> sendCode(store, request));
        server.api("resend", request -> sendCode(store, request));
        server.api("verify", request -> {
            JSONObject member = store.member(request.get("idmem"));
            String code = store.codes.get(request.get("idmem"));
            if (member == null || code == null || !code.equals(request.get("kode"))) {
                return StubServer.fail("Kode OTP salah");
            }
            store.codes.remove(member.getString("id"));
            String token = UUID.randomUUID().toString();
            store.tokens.put(member.getString("id"), token);
            member.put("regid", request.get("regid"));
            return StubServer.ok().put("token", token).put("idmem", member.getString("id"))
                    .put("nama", member.getString("nama")).put("nohp", member.getString("hp"));
        });
        server.api("profil", request -> StubServer.ok().put("data", request.member()));
    }

    private static JSONObject sendCode(Store store, Request request) throws Exception {
        JSONObject member = store.member(request.get("idmem"));
        if (member == null || !member.getString("hp").equals(request.get("nohp"))) {
            return StubServer.fail("ID member atau nomor HP tidak terdaftar");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        store.codes.put(member.getString("id"), code);
        System.out.println("SMS ke " + member.getString("hp") + ": kode OTP Anda " + code);
        return StubServer.ok().put("pesan", "Kode OTP sudah dikirim ke " + member.getString("hp"));
    }
}
