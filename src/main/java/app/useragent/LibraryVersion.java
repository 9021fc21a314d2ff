/*
 * Immutable library name and version pair. Equality and hashing are both based on these two
 * strings.
 */
package app.useragent;

import javax.annotation.Nonnull;

public final class LibraryVersion extends LibraryVersionBase {
    public final String libraryName;
    public final String version;
    
    /**
     * Both arguments are checked for null here, so the getters and equals can rely on non-null
     * fields.
     */
    public LibraryVersion(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        } else {
            this.libraryName = libraryName;
            if (version == null) {
                throw new NullPointerException("Null version");
            } else {
                this.version = version;
            }
        }
    }
    
    /**
     * Compares against any LibraryVersionBase through its getters, so a different subclass with
     * the same name and version counts as equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof LibraryVersionBase)) {
            return false;
        } else {
            LibraryVersionBase other = (LibraryVersionBase) o;
            String otherName = other.getLibraryName();
            return this.libraryName.equals(otherName) && this.version.equals(other.getVersion());
        }
    }
    
    @Override
    public final int hashCode() {
        // Mixes the two string hashes with the constant 1000003; int overflow wraps silently.
        // Equal objects give equal hashes because the same two fields drive equals.
        return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
    }
    
    @Override
    public final String toString() {
        StringBuilder builder = (new StringBuilder("LibraryVersion{libraryName=")).append(this.libraryName).append(", version=");
        return androidx.browser.browseractions.a_2.f(builder, this.version, "}");
    }
    
    @Override
    @Nonnull
    public final String getLibraryName() {
        return this.libraryName;
    }
    
    @Override
    @Nonnull
    public final String getVersion() {
        return this.version;
    }
}
