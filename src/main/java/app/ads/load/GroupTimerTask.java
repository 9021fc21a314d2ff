/*
 * A TimerTask subclass that declares no members of its own.
 */
package app.ads.load;

import java.util.TimerTask;

public final class GroupTimerTask extends TimerTask {
}
