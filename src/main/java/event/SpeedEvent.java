/*
 * An immutable carrier for one speed value, read through its public final field.
 */
package event;

/** A speed reading in km/h, posted on EventBus by CustomLocationService. */
public class SpeedEvent {
    public final float speed;

    public SpeedEvent(float speed) {
        this.speed = speed;
    }
}
