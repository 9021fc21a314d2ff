/*
 * Generic marker interface that declares no methods.
 */
package coroutine;

public interface FunctionDelegate<R> {
}
