/*
 * Acts as the body of an Observable for the search results screen: it loads the contact photo and
 * contact name for pendingNumber onto the activity, then posts SearchResultsRefreshTask to the UI
 * thread to show them.
 */
package app.locator.listeners;

import com.syvetor.mobile.number.locationfinder.callerid.locator.SearchResultsActivity;
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * 数据加载回调。
 * 加载号码对应的头像和联系人名称，并且初始化显示相关数据。
 */
public final class SearchDataCallback implements ObservableOnSubscribe<Object> {

    public final SearchResultsActivity activity;

    public SearchDataCallback(SearchResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
        activity.avatar = PhoneUtils.loadPhotoByNumber(activity.currentActivity, activity.pendingNumber);
        // contactName is reset to an empty string before the lookup, so it holds a defined value
        // while lookupContactName runs.
        activity.contactName = "";
        activity.contactName = PhoneUtils.lookupContactName(activity.currentActivity, activity.pendingNumber);
        // 需要刷新部分运行在UI线程
        activity.runOnUiThread(new SearchResultsRefreshTask(this));
    }
}
