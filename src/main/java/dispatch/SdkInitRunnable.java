/*
 * Runnable that calls o3_2.K for action code 0 or InMobiSdk.b for code 1, as fixed at
 * construction.
 */
package dispatch;

import com.inmobi.media.o3_2;
import com.inmobi.sdk.InMobiSdk;

public final class SdkInitRunnable implements Runnable {
    public final int action;

    public SdkInitRunnable(int id) {
        this.action = id;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                o3_2.K();
                return;
            case 1:
                InMobiSdk.b();
                return;
            // Other codes return without calling anything.
            default:
                return;
        }
    }
}
