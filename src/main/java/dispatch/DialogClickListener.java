/*
 * Dialog click listener that sends each click to one of two static handlers, chosen by the action
 * code set at construction, along with the stored target cast to that handler's type.
 */
package dispatch;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.ib$h;
import com.vungle.ads.internal.presenter.NativeAdPresenter;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    public DialogClickListener(Object target, int id) {
        this.action = id;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Action 0 casts the target to JsResult; any other value casts it to NativeAdPresenter, so
        // a target of the wrong type throws ClassCastException on click.
        switch (this.action) {
            case 0:
                ib$h.c((JsResult) this.target, dialogInterface, i);
                return;
            default:
                NativeAdPresenter.a((NativeAdPresenter) this.target, dialogInterface, i);
                return;
        }
    }
}
