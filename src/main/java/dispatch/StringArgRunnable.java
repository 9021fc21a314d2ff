/*
 * Runnable that passes its stored g6_2 target and two strings, in stored order, to a static g6_2
 * method chosen by type: g6_2.b for type 0, g6_2.e for every other value.
 */
package dispatch;

import com.inmobi.media.g6_2;

public final class StringArgRunnable implements Runnable {
    public final int type;
    public final g6_2 target;
    public final String str1;
    public final String str2;

    /**
     * The type code is the last constructor argument, after both strings.
     */
    public StringArgRunnable(g6_2 target, String str1, String str2, int type) {
        this.type = type;
        this.target = target;
        this.str1 = str1;
        this.str2 = str2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                g6_2.b(this.target, this.str1, this.str2);
                return;
            default:
                g6_2.e(this.target, this.str1, this.str2);
                return;
        }
    }
}
