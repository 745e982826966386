package com.quasarix.otoreport.stub;

import org.json.JSONObject;

import java.util.Map;

/** One call's form fields, and the member whose session token they carry. */
class Request {
    static class SessionEnded extends Exception {
    }

    final Store store;
    final Map<String, String> fields;

    Request(Store store, Map<String, String> fields) {
        this.store = store;
        this.fields = fields;
    }

    String get(String name) {
        String value = fields.get(name);
        return value == null ? "" : value.trim();
    }

    /** The caller, when idmem and token match the session that verification opened. */
    JSONObject member() throws Exception {
        String token = store.tokens.get(get("idmem"));
        if (token == null || !token.equals(get("token"))) {
            throw new SessionEnded();
        }
        return store.member(get("idmem"));
    }
}
