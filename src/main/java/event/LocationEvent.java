package event;

/** A location event the speedometer subscribes to; nothing in the app posts one. */
public class LocationEvent {
}
