/*
 * Callback for when a player is ready and when its video size changes.
 */
package app.preview;

public interface PlayerCallback {
    void onReady();
    
    void onSizeChanged(int width, int height);
}
