package app.ui.event;

public class UiEvent implements ViewEvent {
    public final Type type;
    public final Object payload;

    public UiEvent(Type type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * The order is relied on: presenters dispatch on the ordinal.
     */
    public enum Type {
        BACK_PRESSED, BUTTON_CLICKED, AVAILABLE_SHOW_APP_UPDATE, CUSTOM
    }
}
