package app.listener;

import com.syvetor.mobile.number.locationfinder.callerid.CustomApp;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Second overlay step on API 31+: the incoming number, once CustomApp.IncomingCallReceiver has
 * stored it (waiting on CustomApp.lock as the blocker does when it has not come yet).
 */
public final class IncomingNumberSource implements ObservableOnSubscribe<String> {
    public final ModernCallStateListener owner;

    public IncomingNumberSource(ModernCallStateListener owner) {
        this.owner = owner;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        String number = CustomApp.incomingNumber;
        if (number == null || number.isEmpty()) {
            ModernCallStateListener.waitBeforeAnswer(owner);
            number = CustomApp.incomingNumber;
        }
        emitter.onNext(number == null ? "" : number);
    }
}
