/*
 * Holder contract pairing an isInitialized check with getValue.
 */
package coroutine;

public interface ViewHolder<T> {

     boolean isInitialized();
     T getValue();
}
