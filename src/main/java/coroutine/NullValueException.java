/*
 * NullPointerException subtype with only the default constructor.
 */
package coroutine;

public final class NullValueException extends NullPointerException {

}
