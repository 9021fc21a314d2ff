package app.ads;

public abstract class ShowableAdItem extends ColorGroupObserver {
    public boolean enabled = true;
}
