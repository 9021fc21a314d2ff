package app.config;

import app.ads2.BaseAdLoader2;
import appbase.AppContext;
import cache.Cache;
import task.TaskExecutor;

public final class ConfigLoadCallback implements AppContext.ViewListener {
    public final BaseAdLoader2 callback;
    public final RemoteConfig remoteConfig;
    public final String configKey;

    @Override
    public final void onSuccess() {
        String value = Cache.getInstance().get(this.configKey);
        RemoteConfig remoteConfig = this.remoteConfig;
        remoteConfig.extraText = value;
        if (remoteConfig.extraText == null) {
            remoteConfig.extraText = "";
        }
        remoteConfig.fetchConfig(remoteConfig.extraText, this.callback);
    }

    @Override
    public final void onFailure() {
        this.remoteConfig.extraText = "";
        TaskExecutor.getInstance().execute(new com.vungle.ads.g_2(this.callback, 4));
    }

    public ConfigLoadCallback(RemoteConfig remoteConfig, String string, ConfigFetchCallback fetchCallback) {
        this.remoteConfig = remoteConfig;
        this.configKey = string;
        this.callback = fetchCallback;
    }
}
