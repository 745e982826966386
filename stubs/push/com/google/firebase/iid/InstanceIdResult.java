package com.google.firebase.iid;

/** Stand-in of the push service client (no push service runs here): a token result. */
public class InstanceIdResult {
    private final String token;

    InstanceIdResult(String token) {
        this.token = token;
    }

    /**
     * Only getToken here; Firebase's also has getId.
     */
    public String getToken() {
        return token;
    }
}
