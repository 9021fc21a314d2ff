/*
 * Generic callback that gets one value; the method parameter is declared Object, not V.
 */
package app.listener;

public interface ValueCallback<V> {

    void onValue(Object value);
}
