package com.syvetor.mobile.number.locationfinder.callerid.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/** The one TelephonyManager holder PhoneUtils.getDeviceCountry creates under its class lock. */
public final class TelephonyHelper {
    public static TelephonyHelper instance;
    public final Context context;
    public final TelephonyManager telephonyManager;

    public TelephonyHelper(Context context) {
        this.context = context;
        this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
