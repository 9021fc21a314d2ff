/*
 * Caches compiled regex patterns by their source string in a map capped at 100 entries, dropping
 * the least recently used entry. Reads and writes lock the BoundedMap, but a miss compiles outside
 * the lock, so two threads may compile the same pattern and the later put wins.
 */
package app.regex;

import java.util.regex.Pattern;

public final class PatternCache {
    
    public final BoundedMap<String, Pattern> cache = new BoundedMap<>();
    
    public Pattern getPattern(String pattern) {
        BoundedMap<String, Pattern> lock = cache;
        Object found;
        synchronized (lock) {
            // get also reorders the access-ordered map, so it needs the lock as well.
            found = lock.map.get(pattern);
        }
        Pattern cached = (Pattern) found;
        if (cached == null) {
            cached = Pattern.compile(pattern);
            cache.put(pattern, cached);
        }
        
        return cached;
    }
    
    public final static class BoundedMap<K, V> {
        
        public final int maxSize = 100;
        
        public final LruCache map = new LruCache(this, 134);
        
        public synchronized void put(Object key, Pattern value) {
            map.put(key, value);
        }
    }
}
