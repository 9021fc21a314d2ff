/*
 * Factory that builds a LibraryVersion when the container asks, taking the version from the
 * provider and the Context injected into it.
 */
package app.useragent;

import android.content.Context;

import inject.InstanceContainer;
import inject.InstanceFactory;

public final class LibraryVersionComponent implements InstanceFactory {
    public final String libraryName;
    public final LibraryComponents.ContextVersionProvider versionProvider;
    
    @Override
    public final Object create(InstanceContainer container) {
        // Context must be registered in the container; LibraryComponents declares it as a required
        // dependency.
        Context context = container.get(Context.class);
        String version = versionProvider.getVersion(context);
        // If the provider returns a null version, LibraryVersion throws a NullPointerException
        // here.
        return new LibraryVersion(libraryName, version);
    }
    
    public LibraryVersionComponent(String libraryName, LibraryComponents.ContextVersionProvider versionProvider) {
        this.libraryName = libraryName;
        this.versionProvider = versionProvider;
    }
}
