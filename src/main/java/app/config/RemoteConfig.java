/*
 * Holds a single shared update-prompt configuration, built from a JSON string, and serves
 * localized texts from it. fetchConfig either clears the configuration and calls the listener's
 * load on the main thread, or runs parseResponse on a background task through
 * TaskExecutor.execute2. parseConfig fills a new UpdateInfo plus its list of ConfigEntry objects
 * and reports back with show on success or load on any exception. The four text getters each try
 * getLocalizedEntry first, then fall back to string resources from the response, chosen by
 * getActiveLocale.
 */
package app.config;

import android.content.Context;
import android.util.Base64;

import com.syvetor.mobile.number.locationfinder.callerid.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads2.BaseAdLoader2;
import app.executor.TaskExecutor;
import core.flow.FlowUtils;

public final class RemoteConfig {
    /**
     * volatile is required for the double-checked locking in getInstance, so that another thread
     * never sees a half-built object.
     */
    public static volatile RemoteConfig instance;
    public final String overrideUrl = "";
    /**
     * Written by parseConfig on a background thread and read by the getters without taking the
     * lock; it stays null until a parse starts.
     */
    public UpdateInfo config = null;
    public String extraText = "";

    static {
        // Decoded once on class load; the result is not used.
        FlowUtils.xorToString(new byte[]{},
                new byte[]{});
    }

    /**
     * Double-checked locking: the second null test inside the lock keeps two racing threads from
     * each creating an instance.
     */
    public static RemoteConfig getInstance() {
        if (instance == null) {
            synchronized (RemoteConfig.class) {
                if (instance == null) {
                    instance = new RemoteConfig();
                }
            }
        }
        return instance;
    }

    public void fetchConfig(String url, BaseAdLoader2 listener) {
        if (!overrideUrl.isEmpty()) {
            url = overrideUrl;
        }

        // A null or empty url is not an error: config is cleared and the listener is sent to load
        // instead of show.
        if (url == null || url.isEmpty()) {
            config = null;
            TaskExecutor.getInstance().postToMainThread(() -> listener.load());
            return;
        }

        String finalUrl = url;
        // The url string itself is what parseResponse passes to parseConfig as its JSON input, and
        // that runs off the calling thread.
        TaskExecutor.getInstance().execute2(() -> parseResponse(this, finalUrl, listener));
    }

    /**
     * Runs on the executor thread. The lock covers the whole build, so two parses on the same
     * object never interleave their writes to config.
     */
    private void parseConfig(String response, BaseAdLoader2 listener) {
        try {
            synchronized (this) {
                // config points at the new object before any field is read, so if a later step
                // throws, it keeps whatever was set before the failure.
                config = new UpdateInfo();
                List<ConfigEntry> configLists = new ArrayList<>();
                JSONObject rootObject = new JSONObject(response);

                // optBoolean gives false and optString gives "" when a key is absent, so missing
                // keys never throw here.
                config.setEnabled(rootObject.optBoolean(FlowUtils.xorToString(new byte[]{},
                        new byte[]{})));
                config.setForced(rootObject.optBoolean(FlowUtils.xorToString(new byte[]{},
                        new byte[]{})));
                // Cancelable is set only when its key is present, so UpdateInfo keeps its own
                // default value otherwise.
                if (rootObject.has(FlowUtils.xorToString(new byte[]{},
                        new byte[]{}))) {
                    config.setCancelable(rootObject.optBoolean(FlowUtils.xorToString(new byte[]{},
                            new byte[]{})));
                }

                // optInt falls back to -1 for a missing or non-numeric minimum version.
                config.setMinVersion(rootObject.optInt(FlowUtils.xorToString(new byte[]{}, new byte[]{}), -1));
                config.setEncoded(rootObject.optBoolean(FlowUtils.xorToString(new byte[]{},
                        new byte[]{})));
                config.setType(rootObject.optString(FlowUtils.xorToString(new byte[]{},
                        new byte[]{})));
                config.setVersionCode(rootObject.optString(FlowUtils.xorToString(new byte[]{},
                        new byte[]{})));
                config.setPackageName(rootObject.optString(FlowUtils.xorToString(new byte[]{},
                        new byte[]{})));
                config.setUrl(rootObject.optString(FlowUtils.xorToString(new byte[]{},
                        new byte[]{})));
                config.setTitle(rootObject.optString(FlowUtils.xorToString(new byte[]{},
                        new byte[]{})));
                config.setMessage(rootObject.optString(FlowUtils.xorToString(new byte[]{},
                        new byte[]{})));
                config.setButtonText(rootObject.optString(FlowUtils.xorToString(new byte[]{}, new byte[]{})));
                config.setNote(rootObject.optString(FlowUtils.xorToString(new byte[]{},
                        new byte[]{})));

                JSONArray configArray = rootObject.optJSONArray(FlowUtils.xorToString(new byte[]{},
                        new byte[]{}));
                // A missing or non-array value yields null and an empty entry list. An element
                // that is not an object makes getJSONObject throw, which sends the listener to
                // load.
                if (configArray != null) {
                    for (int i = 0; i < configArray.length(); i++) {
                        ConfigEntry configEntry = new ConfigEntry();
                        JSONObject object = configArray.getJSONObject(i);

                        configEntry.setTitle(object.optString(FlowUtils.xorToString(new byte[]{},
                                new byte[]{})));
                        configEntry.setButtonText(object.optString(FlowUtils.xorToString(new byte[]{},
                                new byte[]{})));
                        configEntry.setMessage(object.optString(FlowUtils.xorToString(new byte[]{},
                                new byte[]{})));
                        configEntry.setExtra(object.optString(FlowUtils.xorToString(new byte[]{},
                                new byte[]{})));
                        configEntry.setLanguage(object.optString(FlowUtils.xorToString(new byte[]{}, new byte[]{})));

                        configLists.add(configEntry);
                    }
                }
                config.setEntries(configLists);
                // The lambda reads the config field when it runs on the main thread, not at the
                // moment it is posted.
                TaskExecutor.getInstance().postToMainThread(() -> listener.show(config));
            }
        } catch (Exception e) {
            e.printStackTrace();
            TaskExecutor.getInstance().postToMainThread(() -> listener.load());
        }
    }

    /**
     * Returns null when there is no config or no entries. Otherwise it picks an entry and, when
     * base64Encoded is set, decodes its four texts.
     */
    public ConfigEntry getLocalizedEntry(Context context) {
        if (config == null || config.entries == null || config.entries.isEmpty()) {
            return null;
        }

        String locale = context.getResources().getConfiguration().locale.getLanguage();
        ConfigEntry selected = null;

        // A fallback entry is remembered, but an entry for the device language wins.
        for (ConfigEntry entry : config.entries) {
            if (entry.language.equalsIgnoreCase(FlowUtils.xorToString(new byte[]{},
                    new byte[]{}))) {
                selected = entry;
            }

            if (entry.language.equalsIgnoreCase(locale)) {
                selected = entry;
                break;
            }
        }

        if (selected != null) {
            // The decoded texts are written back into the entry object held in config.entries. If
            // a decode throws, the fields already replaced stay replaced, the rest stay as they
            // were, and the entry is still returned.
            try {
                // NO_PADDING is a flag for Base64.decode. The bytes become a String in the
                // platform default charset.
                selected.message = config.base64Encoded ? new String(Base64.decode(selected.message, Base64.NO_PADDING)) : selected.message;
                selected.title = config.base64Encoded ? new String(Base64.decode(selected.title, Base64.NO_PADDING)) : selected.title;
                selected.buttonText = config.base64Encoded ? new String(Base64.decode(selected.buttonText, Base64.NO_PADDING)) : selected.buttonText;
                selected.extra = config.base64Encoded ? new String(Base64.decode(selected.extra, Base64.NO_PADDING)) : selected.extra;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return selected;
    }

    /**
     * A localized entry always wins, even when its message is empty. Otherwise the active locale
     * is matched against three keys in order, and any other value falls through to the default
     * upgrade description.
     */
    public String getForceUpgradeMessage(Context context, ConfigResponse response) {
        ConfigEntry entry = getLocalizedEntry(context);
        if (entry != null) {
            return entry.message;
        }

        // A null response or a null tertiary context both give "", so later getString calls never
        // run on null.
        if (response == null || response.settings.tertiary == null) {
            return "";
        }

        String locale = getActiveLocale();

        if (locale.equals(FlowUtils.xorToString(new byte[]{},
                new byte[]{}))) {
            return response.settings.tertiary.getString(R.string.force_upgrade_title_des);
        }
        if (locale.equals(FlowUtils.xorToString(new byte[]{},
                new byte[]{}))) {
            return response.settings.tertiary.getString(R.string.force_new_app_des);
        }
        if (locale.equals(FlowUtils.xorToString(new byte[]{},
                new byte[]{}))) {
            return "";
        }
        return response.settings.tertiary.getString(R.string.force_upgrade_title_des);
    }

    /**
     * Each branch except the third key, which gives "", returns the same upgrade label resource.
     */
    public String getUpgradeLabel(Context context, ConfigResponse response) {
        ConfigEntry entry = getLocalizedEntry(context);
        if (entry != null) {
            return entry.buttonText;
        }

        if (response == null || response.settings.tertiary == null) {
            return "";
        }

        String locale = getActiveLocale();

        if (locale.equals(FlowUtils.xorToString(new byte[]{},
                new byte[]{}))) {
            return response.settings.tertiary.getString(R.string.upgrade);
        }
        if (locale.equals(FlowUtils.xorToString(new byte[]{},
                new byte[]{}))) {
            return response.settings.tertiary.getString(R.string.upgrade);
        }
        if (locale.equals(FlowUtils.xorToString(new byte[]{},
                new byte[]{}))) {
            return "";
        }
        return response.settings.tertiary.getString(R.string.upgrade);
    }

    /**
     * Mirrors getForceUpgradeMessage but returns a title. The second key selects the new-app title
     * and unmatched locales get the upgrade title.
     */
    public String getForceUpgradeTitle(Context context, ConfigResponse response) {
        ConfigEntry entry = getLocalizedEntry(context);
        if (entry != null) {
            return entry.title;
        }

        if (response == null || response.settings.tertiary == null) {
            return "";
        }

        String locale = getActiveLocale();

        if (locale.equals(FlowUtils.xorToString(new byte[]{},
                new byte[]{}))) {
            return response.settings.tertiary.getString(R.string.force_upgrade_title);
        }
        if (locale.equals(FlowUtils.xorToString(new byte[]{},
                new byte[]{}))) {
            return response.settings.tertiary.getString(R.string.force_new_app);
        }
        if (locale.equals(FlowUtils.xorToString(new byte[]{},
                new byte[]{}))) {
            return "";
        }
        return response.settings.tertiary.getString(R.string.force_upgrade_title);
    }

    /**
     * When no localized entry exists, this still checks response and tertiary before the locale
     * tests.
     */
    public String getExtraInfo(Context context, ConfigResponse response) {
        ConfigEntry entry = getLocalizedEntry(context);
        if (entry != null) {
            return entry.extra;
        }

        if (response == null || response.settings.tertiary == null) {
            return "";
        }

        String locale = getActiveLocale();
        // Every value gives an empty text here.
        if (locale.equals(FlowUtils.xorToString(new byte[]{}, new byte[]{}))) {
            return "";
        }
        if (locale.equals(FlowUtils.xorToString(new byte[]{},
                new byte[]{}))) {
            return "";
        }
        if (locale.equals(FlowUtils.xorToString(new byte[]{}, new byte[]{}))) {
            return "";
        }
        return "";
    }

    /**
     * Gives "" when no config has been built or it is not active, so callers can compare the
     * result with equals without a null check on that path.
     */
    public String getActiveLocale() {
        if (config == null || !config.active) {
            return "";
        }
        return config.locale;
    }

    /**
     * Static bridge used by the background task in fetchConfig to reach the private parseConfig;
     * it runs on whatever thread calls it.
     */
    public static void parseResponse(RemoteConfig remoteConfig, String response, BaseAdLoader2 listener) {
        remoteConfig.parseConfig(response, listener);
    }
}
