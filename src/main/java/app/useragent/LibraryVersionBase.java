/*
 * Abstract name-and-version pair for a library; LibraryVersion provides the implementation.
 */
package app.useragent;

import com.google.auto.value.AutoValue;

import javax.annotation.Nonnull;

/** Library name and version pair. */
@AutoValue
public abstract class LibraryVersionBase {

    @Nonnull
    public abstract String getLibraryName();

    @Nonnull
    public abstract String getVersion();
}
