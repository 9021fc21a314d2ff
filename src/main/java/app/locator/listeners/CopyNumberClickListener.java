/*
 * Copies the number text shown on the search results screen to the system clipboard on an IO
 * thread, then posts a success toast back to the UI thread. The copy group is hidden and the
 * number deselected straight away, undoing what CopyLongClickListener revealed.
 */
package app.locator.listeners;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.locator.SearchResultsActivity;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * 点击复制号码监听
 */
public final class CopyNumberClickListener implements View.OnClickListener {

    public final SearchResultsActivity activity;

    public CopyNumberClickListener(SearchResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 复制
        ObservableOnSubscribe<Object> source = new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(activity.binding.tvNumber.getText().toString());
                // This value triggers the success toast; the disposable is discarded.
                emitter.onNext(1);
            }
        };
        // The empty error handler swallows any failure from the clipboard write, so a failed copy
        // shows neither a toast nor a message.
        Observable.create(source).subscribeOn(Schedulers.io()).subscribe(
                // 复制成功
                o -> activity.runOnUiThread(() -> Toast.makeText(activity.currentActivity, R.string.copy_successfully, Toast.LENGTH_SHORT).show()),
                throwable -> { });
        // These two steps run at once on the click thread, before the copy finishes, so the copy
        // menu closes whatever the copy's outcome.
        activity.binding.groupCopy.setVisibility(View.GONE);
        activity.binding.tvNumber.setSelected(false);
    }
}
