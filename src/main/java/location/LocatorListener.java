/*
 * A holder class that cannot be instantiated, for the empty Callback marker type.
 */
package location;

/** The locator screen's error callback type (app/locator/listeners/LocatorCallback); it declares no calls. */
public final class LocatorListener {
    private LocatorListener() {
    }

    public interface Callback {
    }
}
