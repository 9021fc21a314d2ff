/*
 * A single static field, null until it is assigned; the class holds no other state.
 */
package app.ads.consent;

/** Lazily created holder that AdTimeHelper makes sure exists before it logs an event. */
public final class FirebaseLogHelper {
    public static FirebaseLogHelper instance;
}
