package com.syvetor.mobile.number.locationfinder.callerid.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.mobile.number.locationfinder.callerid.CustomApp;
import com.syvetor.mobile.number.locationfinder.callerid.R;

import app.listener.LegacyCallStateListener;
import app.listener.ModernCallStateListener;

/**
 * Foreground service that watches incoming calls: the call-state listener (Legacy below API 31,
 * Modern from 31) does the blocking, the caller-ID overlay and the flash alert, and
 * CustomApp.incomingCallReceiver takes the incoming number from the PHONE_STATE broadcast. It also
 * keeps LocationHistoryService bound, which tracks the location history while bound.
 */
public class ListenPhoneService extends Service {
    private static final int NOTIFICATION_ID = 4455;

    private TelephonyManager telephonyManager;
    private LegacyCallStateListener legacyListener;
    private ModernCallStateListener modernListener;
    private final ServiceConnection historyConnection = new ServiceConnection() {
        @Override public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override public void onServiceDisconnected(ComponentName name) {
        }
    };

    public static void start(Context context) {
        ContextCompat.startForegroundService(context, new Intent(context, ListenPhoneService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        goForeground();
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        try {
            if (Build.VERSION.SDK_INT >= 31) {
                modernListener = new ModernCallStateListener(this);
                telephonyManager.registerTelephonyCallback(ContextCompat.getMainExecutor(this), modernListener);
            } else {
                legacyListener = new LegacyCallStateListener(this);
                telephonyManager.listen(legacyListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        } catch (SecurityException e) {
            // READ_PHONE_STATE not granted: no call states until the service is started again
            e.printStackTrace();
        }
        IntentFilter phoneState = new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(CustomApp.incomingCallReceiver, phoneState, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(CustomApp.incomingCallReceiver, phoneState);
        }
        CustomApp.isListenServiceStarted = true;
        bindService(new Intent(this, LocationHistoryService.class), historyConnection, Context.BIND_AUTO_CREATE);
    }

    private void goForeground() {
        String channelId = getPackageName() + ".listen";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(channelId,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setContentTitle(getString(R.string.app_name))
                .setSmallIcon(R.mipmap.ic_state_name)
                .setOngoing(true);
        if (Build.VERSION.SDK_INT >= 29) {
            startForeground(NOTIFICATION_ID, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        } else {
            startForeground(NOTIFICATION_ID, builder.build());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (modernListener != null) {
            telephonyManager.unregisterTelephonyCallback(modernListener);
        }
        if (legacyListener != null) {
            telephonyManager.listen(legacyListener, PhoneStateListener.LISTEN_NONE);
        }
        unregisterReceiver(CustomApp.incomingCallReceiver);
        unbindService(historyConnection);
        CustomApp.isListenServiceStarted = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
