/*
 * Abstract action whose invoke takes a Unit and a CompletionHandle.
 */
package coroutine;

import completion.CompletionHandle;

public abstract class Action<T, R> {

    public  abstract void invoke(Unit elem, CompletionHandle continuation);
}
