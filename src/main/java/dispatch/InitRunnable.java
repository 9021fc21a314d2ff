/*
 * Runnable that calls one of four static no-argument methods, chosen by the action code fixed at
 * construction. Codes 0 to 3 map in order to g5_2.c, o3_2.I, AnalyticsClient.a and
 * VungleThreadPoolExecutor.c.
 */
package dispatch;

import com.inmobi.media.g5_2;
import com.inmobi.media.o3_2;
import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;

public final class InitRunnable implements Runnable {
    public final int action;

    public InitRunnable(int id) {
        this.action = id;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                g5_2.c();
                return;
            case 1:
                o3_2.I();
                return;
            case 2:
                AnalyticsClient.a();
                return;
            case 3:
                VungleThreadPoolExecutor.c();
                return;
            // Any other code makes run do nothing.
            default:
                return;
        }
    }
}
