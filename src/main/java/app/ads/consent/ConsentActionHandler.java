/*
 * Bridges an AppContext view callback to the task executor: onSuccess queues, through execute2, a
 * task built from this handler and its stored AppContext. The follow-up work therefore runs
 * through TaskExecutor and not inside the callback itself.
 */
package app.ads.consent;

import appbase.AppContext;
import app.executor.TaskExecutor;

public final class ConsentActionHandler implements AppContext.ViewListener {
    public final AdManager manager;
    public final AppContext consentForm;

    public ConsentActionHandler(AdManager adManager, AppContext consentForm) {
        this.manager = adManager;
        this.consentForm = consentForm;
    }

    @Override
    public void onFailure() {
        core.flow.FlowUtils.xorToString(new byte[]{}, new byte[]{});
    }

    @Override
    public void onSuccess() {
        TaskExecutor dispatcher = TaskExecutor.getInstance();
        dispatcher.execute2(new androidx.room.f_2(27, this, this.consentForm));
    }
}
