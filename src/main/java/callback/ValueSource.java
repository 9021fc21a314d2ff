/*
 * Declares a nested callback that accepts a single ValueResult of type T.
 */
package callback;

public interface ValueSource<T> {
    interface ResultCallback<T> {
        void accept(ValueResult<T> value);
    }
}
