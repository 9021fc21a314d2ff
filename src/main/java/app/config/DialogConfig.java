package app.config;

/** Set in the update config to show the update prompt as {@link ForceUpdateDialog}; without it the plain alert shows. */
public final class DialogConfig {
}
