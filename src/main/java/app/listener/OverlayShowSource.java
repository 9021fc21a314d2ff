/*
 * Emits a single Boolean.TRUE per subscription. OverlayShowConsumer ignores the value, so only the
 * moment it arrives matters.
 */
package app.listener;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * First overlay step of a ringing call on API 31+: a signal, sent before the number is known, that
 * lets OverlayShowConsumer put the caller-ID view up at once.
 */
public final class OverlayShowSource implements ObservableOnSubscribe<Object> {
    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        emitter.onNext(Boolean.TRUE);
    }
}
