/*
 * Holds a Result in an atomic reference. At construction it registers a callback built around this
 * holder with the source, which must be a ColorGroupCallback or the cast throws
 * ClassCastException.
 */
package app.observe;

import callback.ValueSource;
import component.ColorGroupCallback;
import model.Result;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultHolder {
    
    public final AtomicReference<Result> value = new AtomicReference<>();
    
    public ResultHolder(ValueSource<Result> source) {
        androidx.activity.result.a_2 callback = new androidx.activity.result.a_2(this);
        ((ColorGroupCallback) source).addCallback(callback);
    }
}
