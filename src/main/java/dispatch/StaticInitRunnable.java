/*
 * Runnable that invokes one static method picked by its action code: 0 calls ld.g, 1 calls o3_2.E
 * and 2 calls VungleThreadPoolExecutor.b.
 */
package dispatch;

import com.inmobi.media.ld;
import com.inmobi.media.o3_2;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;

public final class StaticInitRunnable implements Runnable {
    public final int action;

    public StaticInitRunnable(int id) {
        this.action = id;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ld.g();
                return;
            case 1:
                o3_2.E();
                return;
            case 2:
                VungleThreadPoolExecutor.b();
                return;
            // Codes outside 0 to 2 return without calling anything.
            default:
                return;
        }
    }
}
