/*
 * A process-wide singleton that ends the current call by reflection. It fetches the hidden
 * ITelephony object from TelephonyManager, invokes its endCall and returns that boolean. Any
 * failure in lookup, access or invocation is logged and turned into false.
 */
package ringer;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

/**
 * Ends a ringing call below Android 9, where TelecomManager.endCall is not available, through the
 * telephony service's hidden endCall.
 */
public final class RingerHelper {
    private static RingerHelper instance;
    private final Context context;

    private RingerHelper(Context context) {
        // The application context is kept so the singleton does not hold on to an activity after
        // that activity ends.
        this.context = context.getApplicationContext();
    }

    /**
     * synchronized so that two first calls cannot build two instances; the context passed on any
     * later call is ignored.
     */
    public static synchronized RingerHelper getInstance(Context context) {
        if (instance == null) {
            instance = new RingerHelper(context);
        }
        return instance;
    }

    public boolean endCall() {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Method getITelephony = TelephonyManager.class.getDeclaredMethod("getITelephony");
            getITelephony.setAccessible(true);
            Object telephony = getITelephony.invoke(tm);
            Method endCall = telephony.getClass().getDeclaredMethod("endCall");
            return (Boolean) endCall.invoke(telephony);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
