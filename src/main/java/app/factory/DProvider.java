/*
 * Provider whose get creates a new ConfigEntry on every call; the nested holder keeps one shared
 * provider instance.
 */
package app.factory;

public final class DProvider implements d2.b_2 {
    
    @Override
    public Object get() {
        return new ConfigEntry();
    }
    
    public static final class DProviderHolder {
        public static final DProvider instance = new DProvider();
    }
}
