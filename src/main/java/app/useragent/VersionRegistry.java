/*
 * Shared set of registered library versions, handed out as a read-only view.
 */
package app.useragent;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class VersionRegistry {
    public static volatile VersionRegistry instance;
    public final HashSet registered = new HashSet<>();
    
    /**
     * The view is backed by registered, so versions added later show through it; the lock covers
     * only creating the view.
     */
    public final Set<LibraryVersionBase> getVersions() {
        Set<LibraryVersionBase> unmodifiableSet;
        synchronized (this.registered) {
            unmodifiableSet = Collections.unmodifiableSet(this.registered);
        }
        return unmodifiableSet;
    }
}
