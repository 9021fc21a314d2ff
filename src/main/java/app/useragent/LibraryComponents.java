/*
 * Builds dependency-injection component specs that each give a LibraryVersionBase, either from a
 * fixed name and version or by asking a provider for the version when the component is created.
 * Both set the builder's type to 1.
 */
package app.useragent;

import android.content.Context;

import inject.ComponentSpec;
import inject.DependencySpec;
import inject.ValueFactory;

/** Collection of factories used to create library components. */
public final class LibraryComponents {
    public interface ContextVersionProvider<T> {
        String getVersion(Context applicationContext);
    }
    
    /**
     * The version is not read here; LibraryVersionComponent asks versionProvider for it, with the
     * injected Context, each time the component is created.
     */
    public static ComponentSpec<?> libraryComponentWithContext(String libraryName, final ContextVersionProvider<Context> versionProvider) {
        ComponentSpec.Builder builder = ComponentSpec.builderFor(LibraryVersionBase.class);
        builder.type = 1;
        // Declaring Context as a required dependency lets the container supply it to
        // LibraryVersionComponent.create.
        builder.addDependency(DependencySpec.required(Context.class));
        builder.factory = new LibraryVersionComponent(libraryName, versionProvider);
        return builder.build();
    }
    
    /**
     * The version is fixed now; a null name or version fails right away with LibraryVersion's
     * NullPointerException, before any spec is built.
     */
    public static ComponentSpec<?> libraryComponent(String libraryName, String version) {
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        ComponentSpec.Builder builder = ComponentSpec.builderFor(LibraryVersionBase.class);
        builder.type = 1;
        builder.factory = new ValueFactory(libraryVersion);
        return builder.build();
    }
}
