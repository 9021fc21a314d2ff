/*
 * Reacts to the result of a remote config fetch for one RemoteConfig: on success it copies the
 * value stored under configKey in FirebaseRemoteConfig into extraText and passes it to fetchConfig
 * with the loader, and on failure it clears extraText and schedules the loader's load on
 * TaskExecutor.
 */
package app.config;

import app.ads2.BaseAdLoader2;
import appbase.AppContext;
import app.executor.TaskExecutor;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class ConfigLoadCallback implements AppContext.ViewListener {
    public final BaseAdLoader2 callback;
    public final RemoteConfig remoteConfig;
    public final String configKey;

    @Override
    public final void onSuccess() {
        String value = FirebaseRemoteConfig.getInstance().getString(this.configKey);
        RemoteConfig remoteConfig = this.remoteConfig;
        remoteConfig.extraText = value;
        // A null result becomes an empty string, so fetchConfig always receives a non-null value.
        if (remoteConfig.extraText == null) {
            remoteConfig.extraText = "";
        }
        remoteConfig.fetchConfig(remoteConfig.extraText, this.callback);
    }

    @Override
    public final void onFailure() {
        this.remoteConfig.extraText = "";
        TaskExecutor.getInstance().execute(this.callback::load);
    }

    public ConfigLoadCallback(RemoteConfig remoteConfig, String string, BaseAdLoader2 fetchCallback) {
        this.remoteConfig = remoteConfig;
        this.configKey = string;
        this.callback = fetchCallback;
    }
}
