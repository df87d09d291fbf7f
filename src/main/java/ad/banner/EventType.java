package ad.banner;

/** The result of opening a unit, as the ad box reports it to its callbacks and the native engine. */
public enum EventType {
    SUCCESS,
    FAILED
}
