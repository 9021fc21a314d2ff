/*
 * No-argument function that returns null on each call.
 */
package app.ui;

import functions.NoArgFunction;

public final class NullProvider implements NoArgFunction {
    @Override
    public final Object invoke() {
        return null;
    }
}
