package app.listener;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * On the main thread: puts the incoming number, and the caller details looked up for it, on the
 * caller-ID view already shown.
 */
public final class OverlayNumberConsumer implements Consumer<String> {
    public final ModernCallStateListener owner;

    public OverlayNumberConsumer(ModernCallStateListener owner) {
        this.owner = owner;
    }

    @Override
    public void accept(String number) {
        if (owner.view != null) {
            owner.view.setNumber(number);
        }
    }
}
