/*
 * Item for a full-screen show; enabled decides whether a reload follows dismissal or a failed
 * show.
 */
package app.ads;

public class FullScreenAdItem extends AdRequestBase {
    public boolean enabled = true;
}
