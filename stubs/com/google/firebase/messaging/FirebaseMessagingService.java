/*
 * Stand-in for Firebase Messaging's service base (Firebase and Play services are absent): the
 * FirebaseMessaging stand-in starts the app's subclass with an intent carrying either a new
 * token or a relayed data message, and this base hands it to onNewToken / onMessageReceived.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    static final String EXTRA_TOKEN = "token";
    static final String EXTRA_DATA = "data";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on the main thread, so onNewToken and onMessageReceived run there too; Firebase
        // calls them off the main thread. onDeletedMessages is never called here.
        if (intent != null) {
            String token = intent.getStringExtra(EXTRA_TOKEN);
            Bundle bundle = intent.getBundleExtra(EXTRA_DATA);
            if (token != null) {
                onNewToken(token);
            } else if (bundle != null) {
                Map<String, String> data = new HashMap<>();
                for (String key : bundle.keySet()) data.put(key, bundle.getString(key));
                onMessageReceived(new RemoteMessage(data));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onDeletedMessages() {
    }

    public void onNewToken(String token) {
    }
}
