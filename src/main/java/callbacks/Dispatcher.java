/*
 * Contract for running an AppOpenAdRequest on a given Executor and delivering a DispatchResult.
 */
package callbacks;

import java.util.concurrent.Executor;

import model.DispatchResult;

public interface Dispatcher {
    void execute(Executor executor, AppOpenAdRequest methodRef);

    void deliverResult(DispatchResult value);
}
