// Stand-in for Umeng analytics (MobclickAgent): no-op.
package com.umeng.analytics;

public final class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    public static void setPageCollectionMode(PageMode mode) {}

    private MobclickAgent() {}
}
