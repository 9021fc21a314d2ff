/*
 * Keeps a Token in an atomic reference. On construction it adds a callback built around this
 * holder to the source, which must be a ColorGroupCallback or the cast fails.
 */
package app.observe;

import auth.recaptcha.Token;
import callback.ValueSource;
import component.ColorGroupCallback;

import java.util.concurrent.atomic.AtomicReference;

public final class StateHolder {
    
    public final AtomicReference<Token> value = new AtomicReference<>();
    
    public StateHolder(ValueSource<Token> source) {
        ((ColorGroupCallback) source).addCallback(new androidx.constraintlayout.core.state.a_2(this, 3));
    }
}
