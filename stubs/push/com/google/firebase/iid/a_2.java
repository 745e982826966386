package com.google.firebase.iid;

/** Stand-in of the push service client (no push service runs here): a token result, a() the token. */
public class a_2 {
    private final String token;

    a_2(String token) {
        this.token = token;
    }

    public String a() {
        return token;
    }
}
