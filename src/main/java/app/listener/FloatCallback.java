/*
 * Callback contract that receives one float progress value for each notification.
 */
package app.listener;

public interface FloatCallback {
    void onProgress(float value);
}
