/*
 * Stand-in for the permission library's request interceptor that the first commit's
 * ads/util/ConsentManager.kt extends (its obfuscated library types are left out of the build).
 * CustomApp hands it to the update prompt as the prompt's loader; the library's hooks do nothing
 * for the prompt, so here each one is a no-op.
 */
package ads.util;

import app.config.Loader;

public class ConsentManager implements Loader {
    @Override
    public void show() {
    }

    @Override
    public void confirm() {
    }

    @Override
    public void cancel() {
    }

    @Override
    public void dismiss() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void release() {
    }
}
