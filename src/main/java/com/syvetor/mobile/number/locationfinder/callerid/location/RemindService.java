/*
 * Posts a reminder notification chosen by the EXTRA_TYPE string of the start intent, and tapping
 * it opens LocationSharingActivity with that same type in its extras. It works only as a started
 * service, since binding returns null.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.LocationSharingActivity;

public class RemindService extends Service {
    /**
     * Rebuilt on each showNotification call, so it holds the tap action of the latest reminder.
     */
    public PendingIntent contentPendingIntent;

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        stopForeground(true);
    }

    @Override
    @Nullable
    public final IBinder onBind(Intent intent) {
        return null;
    }

    public final void showNotification(String text, String type) {
        NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
        // Notification channels exist only from API 26; creating a channel again with the same id
        // does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel("CHANNEL_FCM", "Message", NotificationManager.IMPORTANCE_HIGH));
        }
        Intent intent = new Intent(this, LocationSharingActivity.class);
        intent.setFlags(268697600);
        intent.putExtra("EXTRA_TYPE", type);
        // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls and
        // overwrites its extras, so they always hold the most recent type.
        contentPendingIntent = PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this).setContentIntent(contentPendingIntent).setContentTitle(getString(R.string.app_name)).setContentText(text).setAutoCancel(true).setOngoing(false).setPriority(NotificationCompat.PRIORITY_HIGH).setSmallIcon(R.mipmap.ic_launcher);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("CHANNEL_FCM");
        }
        // A fixed id makes each reminder replace the previous one rather than stack beside it.
        notificationManager.notify(55775, builder.build());
    }

    @Override
    public final int onStartCommand(Intent intent, int i, int i2) {
        // A sticky restart delivers a null intent
        String stringExtra = intent != null ? intent.getStringExtra("EXTRA_TYPE") : null;
        // Types other than TYPE_LOCATION and TYPE_GPS post nothing, but a restart mode is still
        // returned.
        if (stringExtra != null) {
            if (stringExtra.equals("TYPE_LOCATION")) {
                showNotification(getString(R.string.remind_you_grant_location), stringExtra);
            } else if (stringExtra.equals("TYPE_GPS")) {
                showNotification(getString(R.string.remind_you_turn_on_gps), stringExtra);
            }
        }
        // From API 31 the system is told not to recreate the service after killing it; on older
        // versions it is restarted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return START_NOT_STICKY;
        }
        return START_STICKY;
    }
}
