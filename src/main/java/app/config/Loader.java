/*
 * Six no-argument, no-result notifications; an implementer must supply all six, and the caller
 * decides their order.
 */
package app.config;

/**
 * Follows the update dialog's life: told when it shows, is confirmed, cancelled or dismissed,
 * and when it is stopped and released. The remote config may name one; without one nothing is told.
 */
public interface Loader {
    void show();

    void confirm();

    void cancel();

    void dismiss();

    void stop();

    void release();
}
