/*
 * Runnable that passes its stored m1_2 target to m1_2.g when the action code is 0, and to m1_2.e
 * for any other code.
 */
package dispatch;

import com.inmobi.media.m1_2;

public final class TargetRunnable implements Runnable {
    public final int action;
    public final m1_2 target;

    public TargetRunnable(m1_2 target, int id) {
        this.action = id;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                m1_2.g(this.target);
                return;
            default:
                m1_2.e(this.target);
                return;
        }
    }
}
