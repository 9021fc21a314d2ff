package com.syvetor.mobile.number.locationfinder.callerid.util;

import android.content.Context;
import android.os.BatteryManager;

public final class BatteryUtils {

    /**
     * Gets the current battery level.
     *
     * @return the current battery level
     */
    public static int getBatteryLevel(Context context) {
        // Returns the charge as a percentage from 0 to 100.
        BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }
}
