package base;

import app.config.Loader;

/** The update dialog follower that the update manager holds for the current check. */
public interface AppLoader extends Loader {
}
