package app.actions;

/**
 * What the profile view shows; ProfileViewBinder switches on the order of Type.
 */
public class ProfileViewAction {
    public final Type type;
    public final Object payload;

    public ProfileViewAction(Type type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    public enum Type {
        VISIBLE, EDITABLE, TITLE, CLEAR, REFRESH
    }
}
