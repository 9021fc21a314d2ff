/*
 * Same shape as ConsentActionHandler but also carries two strings. On a successful view callback
 * it queues, through TaskExecutor.execute2, a task built from itself, the stored AppContext and
 * both strings. The strings are passed along unchanged and are not read here.
 */
package app.ads.consent;

import appbase.AppContext;
import com.applovin.impl.tt;
import app.executor.TaskExecutor;

public final class DeferredTask implements AppContext.ViewListener {
    public final AdManager manager;
    public final AppContext consentForm;
    public final String label;
    public final String detail;

    public DeferredTask(AdManager adManager, AppContext consentForm, String str, String str2) {
        this.manager = adManager;
        this.consentForm = consentForm;
        this.label = str;
        this.detail = str2;
    }

    @Override
    public void onFailure() {
        core.flow.FlowUtils.xorToString(new byte[]{}, new byte[]{});
    }

    @Override
    public void onSuccess() {
        TaskExecutor dispatcher = TaskExecutor.getInstance();
        dispatcher.execute2(new tt(this, this.consentForm, this.label, this.detail, 8));
    }
}
