/*
 * Builds the incoming-call theme view for one number when subscribed, then passes it to
 * CallUiHelper to show as an overlay, along with whether the view accepts touches.
 */
package app.listener;

import com.syvetor.mobile.number.locationfinder.callerid.view.InComingThemeView;

import app.dao.CallUiHelper;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class IncomingViewSubscriber implements ObservableOnSubscribe<Object> {
    public final LegacyCallStateListener owner;
    public final String number;

    @Override
    public final void subscribe(ObservableEmitter<Object> observableEmitter) {
        String number;
        // A null number becomes an empty string, so the view always receives text.
        InComingThemeView v = new InComingThemeView(this.owner.context, (number = this.number) == null ? "" : number);
        CallUiHelper.INSTANCE.showOverlay(v, v.getCanTouch());
    }

    public IncomingViewSubscriber(LegacyCallStateListener owner, String str) {
        this.owner = owner;
        this.number = str;
    }
}
