/*
 * The token here is a random per-process UUID; Firebase's comes from its servers.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Stand-in of the push service client (no push service runs here): hands out this install's push
 * token, made once per process. Alerts that the service would push reach the screens as the
 * "<package>.updsts" broadcast, which a test or a tool sends itself.
 */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(new InstanceIdResult(token));
    }
}
