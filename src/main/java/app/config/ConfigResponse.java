/*
 * Immutable wrapper around an AdSettings holder. The holder's label is fixed at creation, while
 * its context, dialog config and loader fields stay assignable.
 */
package app.config;

import android.content.Context;

import core.flow.FlowUtils;

public final class ConfigResponse {

    public final AdSettings settings;

    public ConfigResponse(AdSettings settings) {
        this.settings = settings;
    }

    public static final class AdSettings {
        public final String label = FlowUtils.xorToString(new byte[]{},
                new byte[]{});

        public Context tertiary;

        public DialogConfig secondary;

        public Loader primary;
    }

}
