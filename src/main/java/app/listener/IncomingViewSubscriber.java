package app.listener;

import com.syvetor.mobile.number.locationfinder.callerid.view.InComingThemeView;

import app.dao.CallUiHelper;
import holder.ViewHolder;
import observable.Observable;
import source.ObservableSource;

public final class IncomingViewSubscriber implements ObservableSource<Object> {
    public final LegacyCallStateListener owner;
    public final String number;

    @Override
    public final void subscribe(Observable.ObservableEmitter observableEmitter) throws Exception {
        String number;
        InComingThemeView v = new InComingThemeView(this.owner.context, (number = this.number) == null ? "" : number);
        ViewHolder viewHolder = CallUiHelper.viewHolder;
        CallUiHelper.show(v, v.getCanTouch());
    }

    public IncomingViewSubscriber(LegacyCallStateListener owner, String str) {
        this.owner = owner;
        this.number = str;
    }
}
