package app.listener;

import com.syvetor.mobile.number.locationfinder.callerid.CustomApp;
import com.syvetor.mobile.number.locationfinder.callerid.view.InComingThemeView;

import app.dao.CallUiHelper;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * On the main thread: builds the caller-ID view with the number known so far (often none yet) and
 * shows it as the overlay.
 */
public final class OverlayShowConsumer implements Consumer<Object> {
    public final ModernCallStateListener owner;

    public OverlayShowConsumer(ModernCallStateListener owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object signal) {
        String number = CustomApp.incomingNumber;
        owner.view = new InComingThemeView(owner.context, number == null ? "" : number);
        CallUiHelper.INSTANCE.showOverlay(owner.view, owner.view.getCanTouch());
    }
}
