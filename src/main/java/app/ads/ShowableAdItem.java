package app.ads;

public abstract class ShowableAdItem extends AdSettings2 {
    public boolean enabled = true;
}
