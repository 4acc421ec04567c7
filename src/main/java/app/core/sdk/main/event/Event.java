package app.core.sdk.main.event;

/**
 * What a controller tells a sign-in screen's channel: the type, and the data that it carries.
 */
public class Event implements app.core.main.ui.base.Event {
    public final Enum<?> type;
    public final Object data;

    public Event(Enum<?> type, Object data) {
        this.type = type;
        this.data = data;
    }
}
