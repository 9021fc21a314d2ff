/*
 * RuntimeException built either with a message and cause, or with neither.
 */
package coroutine;

public final class WrappedException extends RuntimeException {
    public WrappedException(String message,Throwable cause) {
        super(message,cause);
    }

    public WrappedException() {
    }
}
