/*
 * Stand-in for Firebase Messaging's RemoteMessage (Firebase is not rebuilt here): a relayed push
 * carrying its data map, as delivered by the FirebaseMessaging stand-in.
 */
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

/**
 * Carries only data here; there is no sender, notification or message id.
 */
public final class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data == null ? new HashMap<>() : data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
