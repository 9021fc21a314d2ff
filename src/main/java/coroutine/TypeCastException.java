/*
 * ClassCastException subtype that passes its message to the superclass.
 */
package coroutine;

public final class TypeCastException extends ClassCastException {

    public TypeCastException(String message) {
        super(message);
    }
}
