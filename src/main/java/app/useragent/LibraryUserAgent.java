/*
 * Builds a user agent string from library name/version pairs. The constructor formats its set
 * once; each getUserAgent call appends whatever the VersionRegistry holds at that moment.
 */
package app.useragent;

import java.util.Iterator;
import java.util.Set;

/** A {@link UserAgent} implementation for libraries. */
public final class LibraryUserAgent implements UserAgent {
    public final String userAgent;
    public final VersionRegistry registry;
    
    /**
     * Joins entries as name/version, separated by single spaces, in the set's iteration order:
     * ("core","1.0") and ("auth","2.0") give "core/1.0 auth/2.0". An empty set gives an empty
     * string.
     */
    public static String formatLibraries(Set<LibraryVersionBase> versions) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersionBase> iterator = versions.iterator();
        while (iterator.hasNext()) {
            LibraryVersionBase libraryVersion = iterator.next();
            sb.append(libraryVersion.getLibraryName());
            sb.append('/');
            sb.append(libraryVersion.getVersion());
            // A space is added only when another entry follows, so there is no trailing space.
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        String temp = sb.toString();
        return temp;
    }
    
    /**
     * Example: base "core/1.0" with the registry holding ("auth","2.0") returns "core/1.0
     * auth/2.0"; an empty registry returns the base alone.
     */
    @Override
    public final String getUserAgent() {
        VersionRegistry versionRegistry = this.registry;
        Set<LibraryVersionBase> set = versionRegistry.getVersions();
        boolean empty = set.isEmpty();
        if (empty) {
            return this.userAgent;
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(this.userAgent).append(' ');
            builder.append(formatLibraries(versionRegistry.getVersions()));
            return builder.toString();
        }
    }
    
    /**
     * The given set is formatted now, so later changes to it have no effect; only the registry is
     * read again on each call.
     */
    public LibraryUserAgent(Set<LibraryVersionBase> versions, VersionRegistry versionRegistry) {
        this.userAgent = formatLibraries(versions);
        this.registry = versionRegistry;
    }
}
