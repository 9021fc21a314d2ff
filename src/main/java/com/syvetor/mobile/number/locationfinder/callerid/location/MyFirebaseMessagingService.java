/*
 * Receives Firebase Cloud Messaging callbacks and queues the two that carry data, an incoming
 * message and a new registration token, on CustomApp's executor instead of handling them inline.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location;

import androidx.annotation.NonNull;
import androidx.room.f_2;

import app.runner.DispatchRunnable;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.syvetor.mobile.number.locationfinder.callerid.CustomApp;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    @Override
    public final void onDeletedMessages() {
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // Returns as soon as the task is queued; the task holds the message, this service and the
        // code 20.
        CustomApp.getExecutor().execute(new DispatchRunnable(20, this, remoteMessage));
    }

    @Override
    public final void onNewToken(@NonNull String str) {
        CustomApp.getExecutor().execute(new f_2(22, this, str));
    }
}
