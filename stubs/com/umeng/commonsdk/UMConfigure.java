// Stand-in for the Umeng common SDK: initialisation is a no-op (no analytics leave the device).
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static void setLogEnabled(boolean enabled) {}

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {}

    private UMConfigure() {}
}
