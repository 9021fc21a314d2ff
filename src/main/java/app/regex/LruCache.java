package app.regex;

import java.util.LinkedHashMap;
import java.util.Map;

// Access-ordered map that drops its eldest entry once it grows past the limit
public final class LruCache extends LinkedHashMap<Object, Object> {
    
    public final PatternCache.BoundedMap limits;
    
    public LruCache(PatternCache.BoundedMap limits, int initialCapacity) {
        // The true flag orders entries by access, so a get marks a pattern as recently used.
        super(initialCapacity, 0.75F, true);
        this.limits = limits;
    }
    
    @Override
    public boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > this.limits.maxSize;
    }
}
