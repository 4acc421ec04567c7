package app.driver.event;

/**
 * A change that a driver screen reports, with its value.
 */
public class DriverEvent {
    public final Type type;
    public final Object payload;

    public DriverEvent(Type type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    public enum Type {
        LICENSE_CHANGED
    }
}
