package subjects;

import core.Observable;
import reactive.Observer;

/**
 * A source that is also an {@link Observer} of the values it forwards.
 */
public abstract class Subject<T> extends Observable implements Observer<T>
{
}
