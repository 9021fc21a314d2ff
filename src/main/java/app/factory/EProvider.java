/*
 * Provider whose get creates a new AdDisplayHandler on every call; the nested holder keeps one
 * shared provider instance.
 */
package app.factory;

public final class EProvider implements d2.b_2 {
    
    @Override
    public Object get() {
        return new AdDisplayHandler();
    }
    
    public static final class EProviderHolder {
        public static final EProvider instance = new EProvider();
    }
}
